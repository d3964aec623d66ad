/*
 * Loads brand entries from the red_control string array for one classify value and serves two
 * lists from them: distinct brand names, then the model versions of a chosen brand.
 * getRedControlData must run first, because it rebuilds the list that getRedSecondData reads; each
 * call replaces that list.
 */
package com.cq.yooyoodayztwo.entitys;

import android.app.Activity;
import android.text.TextUtils;

import com.cq.yooyoodayztwo.R;

import java.util.ArrayList;
import java.util.List;

public class BrandModel {
    private static BrandModel brandModel;
    private ArrayList<Brand> list;

    public static BrandModel getInstance() {
        if (brandModel == null) {
            brandModel = new BrandModel();
        }
        return brandModel;
    }

    public List<String> getRedControlData(Activity activity, int classify) {
        String[] redlist = activity.getResources().getStringArray(R.array.red_control);
        list = new ArrayList<>();
        List<String> brandName = new ArrayList<>();
        if (redlist != null && redlist.length > 0) {
            for (String s : redlist) {
                // Entries are split as classify==name==version==type; the first field goes through
                // Integer.parseInt, so a non-numeric one throws NumberFormatException.
                String[] str = s.split("==");
                if (classify == Integer.parseInt(str[0])) {
                    list.add(new Brand(Integer.parseInt(str[0]), str[1], str[2], str[3]));
                }
            }

            // 同一个品牌取一次
            for (Brand b : list) {
                // Keeps the first occurrence of each name in array order, e.g. A, B, A yields A,
                // B.
                boolean isAdd = true;
                for (String s : brandName) {
                    if (TextUtils.equals(b.getBrandName(), s)) {
                        isAdd = false;
                    }
                }
                if (isAdd) {
                    brandName.add(b.getBrandName());
                }
            }
        }
        return brandName;
    }


    public List<String> getRedSecondData(String brandName) {
        List<String> brandVersion = new ArrayList<>();
        // Returns an empty list if getRedControlData has not run yet or matched nothing.
        if (list != null && list.size() > 0) {
            for (Brand b : list) {
                if (TextUtils.equals(b.getBrandName(), brandName)) {
                    brandVersion.add(b.getModeVersion());
                }
            }
        }
        return brandVersion;
    }
}
