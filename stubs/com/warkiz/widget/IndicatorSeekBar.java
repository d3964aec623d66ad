// Stand-in for IndicatorSeekBar 1.x (com.warkiz.widget), not served on Maven Central:
// a seek bar between min and max, configured through its Builder, reporting moves to its listener.
package com.warkiz.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.SeekBar;

public class IndicatorSeekBar extends SeekBar {

    public interface OnSeekBarChangeListener {
        void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch);

        void onSectionChanged(IndicatorSeekBar seekBar, int thumbPosOnTick, String textBelowTick, boolean fromUserTouch);

        void onStartTrackingTouch(IndicatorSeekBar seekBar, int thumbPosOnTick);

        void onStopTrackingTouch(IndicatorSeekBar seekBar);
    }

    private Builder builder;

    private IndicatorSeekBar(Builder builder) {
        super(builder.context);
        this.builder = builder;
        builder.apply(this);
    }

    public Builder getBuilder() {
        return builder;
    }

    public void setOnSeekChangeListener(final OnSeekBarChangeListener listener) {
        setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // progressFloat gets the whole-number progress, and onSectionChanged is never
                // called here; IndicatorSeekBar reports fractional progress and tick sections.
                listener.onProgressChanged(IndicatorSeekBar.this, progress, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // thumbPosOnTick is always 0 in this stub.
                listener.onStartTrackingTouch(IndicatorSeekBar.this, 0);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStopTrackingTouch(IndicatorSeekBar.this);
            }
        });
    }

    public static class Builder {
        private final Context context;
        private IndicatorSeekBar bar;
        private int max = 100;
        private int min;
        private int progress;
        private int thumbColor = 0xFF1E88E5;
        private int progressTrackColor = 0xFF1E88E5;
        private int backgroundTrackColor = 0xFFD4D2D2;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMax(int max) {
            this.max = max;
            return this;
        }

        public Builder setMin(int min) {
            this.min = min;
            return this;
        }

        public Builder setProgress(int progress) {
            this.progress = progress;
            return this;
        }

        /**
         * Indicator, text colour and track-size settings are ignored in this stub, while the
         * library draws a floating indicator and sized tracks.
         */
        public Builder setIndicatorStay(boolean stay) {
            return this;
        }

        public Builder showIndicator(boolean show) {
            return this;
        }

        public Builder setIndicatorColor(int color) {
            return this;
        }

        public Builder setTextColor(int color) {
            return this;
        }

        public Builder setThumbColor(int color) {
            thumbColor = color;
            return this;
        }

        public Builder setBackgroundTrackColor(int color) {
            backgroundTrackColor = color;
            return this;
        }

        public Builder setProgressTrackColor(int color) {
            progressTrackColor = color;
            return this;
        }

        public Builder setProgressTrackSize(int size) {
            return this;
        }

        public Builder setBackgroundTrackSize(int size) {
            return this;
        }

        public IndicatorSeekBar build() {
            bar = new IndicatorSeekBar(this);
            return bar;
        }

        public Builder apply() {
            if (bar != null) {
                apply(bar);
            }
            return this;
        }

        private void apply(IndicatorSeekBar target) {
            bar = target;
            target.setMin(Math.min(min, max));
            target.setMax(max);
            target.setProgress(progress);
            target.setThumbTintList(ColorStateList.valueOf(thumbColor));
            target.setProgressTintList(ColorStateList.valueOf(progressTrackColor));
            target.setProgressBackgroundTintList(ColorStateList.valueOf(backgroundTrackColor));
        }
    }
}
