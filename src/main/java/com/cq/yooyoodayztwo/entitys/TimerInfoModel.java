/*
 * Wraps a single timer entry inside a nested holder exposed as stateInfo.
 */
package com.cq.yooyoodayztwo.entitys;

//定时列表model
public class TimerInfoModel {
    private data stateInfo;

    public data getStateInfo() {
        return stateInfo;
    }

    public void setStateInfo(data stateInfo) {
        this.stateInfo = stateInfo;
    }

    /**
     * Keeps one TimerInfo despite its plural field name; being package-private, its type can't be
     * named outside this package.
     */
    static class data {
        private TimerInfo timerInfos;

        public TimerInfo getTimerInfos() {
            return timerInfos;
        }

        public void setTimerInfos(TimerInfo timerInfos) {
            this.timerInfos = timerInfos;
        }
    }
}
