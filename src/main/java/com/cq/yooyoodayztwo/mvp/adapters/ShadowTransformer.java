/*
 * ViewPager page transformer that, while scaling is on, enlarges the page nearest the centre by up
 * to 10% and shrinks it back to normal size as it slides away. enableScaling applies the new scale
 * to the current card at once, so the change shows without waiting for a scroll.
 */
package com.cq.yooyoodayztwo.mvp.adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * 卡片翻页效果：当前卡片放大，两侧缩小
 */
public class ShadowTransformer implements ViewPager.PageTransformer {
    private final ViewPager viewPager;
    private final CardPagerAdapter adapter;
    private boolean scaling;

    public ShadowTransformer(ViewPager viewPager, CardPagerAdapter adapter) {
        this.viewPager = viewPager;
        this.adapter = adapter;
    }

    public void enableScaling(boolean enable) {
        scaling = enable;
        View current = adapter.getCardViewAt(viewPager.getCurrentItem());
        if (current != null) {
            current.setScaleX(enable ? 1.1f : 1f);
            current.setScaleY(enable ? 1.1f : 1f);
        }
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Position 0 (centred) gives 1.1, ±0.5 gives 1.05, and |position| of 1 or more gives 1.0.
        // With scaling off, every page is 1.0.
        float scale = scaling ? 1f + 0.1f * (1f - Math.min(1f, Math.abs(position))) : 1f;
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
