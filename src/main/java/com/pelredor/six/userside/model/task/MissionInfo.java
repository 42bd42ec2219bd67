/*
 * Forms a three-level tree of plain holders. At the top are RecordsBean records, each with a plan
 * name, two counts and a list of MissionsBean. Each MissionsBean has a name, a number and a
 * LogBean carrying overNum. Nothing here computes or checks the counts; they hold whatever was
 * set. Lists and the log are null until set, so code walking records, then missions, then log must
 * check each level.
 */
package com.pelredor.six.userside.model.task;

import java.util.List;

public class MissionInfo {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean {

        private String planName;
        private int number;
        /**
         * Stored separately from missions; nothing recomputes it from the list's size or contents.
         */
        private int completedCount;
        private List<MissionsBean> missions;

        public String getPlanName() {
            return planName;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getCompletedCount() {
            return completedCount;
        }

        public void setCompletedCount(int completedCount) {
            this.completedCount = completedCount;
        }

        public List<MissionsBean> getMissions() {
            return missions;
        }

        public void setMissions(List<MissionsBean> missions) {
            this.missions = missions;
        }

        public static class MissionsBean {

            private String name;
            private int number;
            /**
             * May be null; calling getLog().getOverNum() on an unset log throws
             * NullPointerException.
             */
            private LogBean log;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public LogBean getLog() {
                return log;
            }

            public void setLog(LogBean log) {
                this.log = log;
            }

            public static class LogBean {

                /**
                 * An int, so an unset count reads as 0.
                 */
                private int overNum;

                public int getOverNum() {
                    return overNum;
                }

                public void setOverNum(int overNum) {
                    this.overNum = overNum;
                }
            }
        }
    }
}
