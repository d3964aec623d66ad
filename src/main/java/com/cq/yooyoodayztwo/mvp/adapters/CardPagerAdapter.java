package com.cq.yooyoodayztwo.mvp.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.mvp.bean.YYCanBindDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * 配网找到的设备卡片
 */
public class CardPagerAdapter extends PagerAdapter {

    public interface MyBack {
        void callBack(YYCanBindDevice item, View cardView);
    }

    private final List<YYCanBindDevice> items = new ArrayList<>();
    private final List<CardView> views = new ArrayList<>();
    private final MyBack myBack;

    public CardPagerAdapter(MyBack myBack) {
        this.myBack = myBack;
    }

    public void addCardItem(YYCanBindDevice item) {
        for (YYCanBindDevice old : items) {
            if (old.getPhysicalDeviceId().equals(item.getPhysicalDeviceId())) {
                return;
            }
        }
        items.add(item);
        views.add(null);
        notifyDataSetChanged();
    }

    public CardView getCardViewAt(int position) {
        return position < views.size() ? views.get(position) : null;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final View view = LayoutInflater.from(container.getContext()).inflate(R.layout.card_item, container, false);
        final YYCanBindDevice item = items.get(position);
        ((TextView) view.findViewById(R.id.card_title)).setText(item.getPhysicalDeviceId());
        Button button = view.findViewById(R.id.button);
        if (item.getBindState() == 1) {
            button.setText("已被绑定");
            button.setEnabled(false);
        } else {
            button.setText("可以绑定");
            button.setEnabled(true);
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myBack.callBack(item, view);
            }
        });
        container.addView(view);
        views.set(position, (CardView) view.findViewById(R.id.mce));
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        if (position < views.size()) {
            views.set(position, null);
        }
    }
}
