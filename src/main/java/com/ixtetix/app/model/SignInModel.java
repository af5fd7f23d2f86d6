package com.ixtetix.app.model;

import java.io.Serializable;
import java.util.List;

/**
 * The daily sign-in page (/xdq/sign/sign): coin header, the task list, and pup_module, the success
 * popup sent when this call signed the user in.
 */
public class SignInModel implements Serializable {
    private String coins;// 金币文案
    private int coin_num;// 金币数
    private String signin_days;// 连续签到文案
    private String coin_exchange_instructions;// 金币说明
    private List<TaskListModel> task_list;
    private PupModuleModel pup_module;

    public String getCoins() {
        return coins;
    }

    public int getCoin_num() {
        return coin_num;
    }

    public String getSignin_days() {
        return signin_days;
    }

    public String getCoin_exchange_instructions() {
        return coin_exchange_instructions;
    }

    public List<TaskListModel> getTask_list() {
        return task_list;
    }

    public PupModuleModel getPup_module() {
        return pup_module;
    }

    /**
     * A task row: state 1 = done. A row without jump_url is claimed by sign/doTask with its type.
     */
    public static class TaskListModel implements Serializable {
        private String type;
        private String logo;
        private String title;
        private String desc;
        private String coin;// 显示的奖励文案
        private int coin_num;// 奖励的金币数
        private String btn_text;
        private int state;
        private String jump_url;

        public String getType() {
            return type;
        }

        public String getLogo() {
            return logo;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getCoin() {
            return coin;
        }

        public int getCoin_num() {
            return coin_num;
        }

        public String getBtn_text() {
            return btn_text;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getJump_url() {
            return jump_url;
        }
    }

    /**
     * The success popup: days signed in a row (1-based), its text and two links.
     */
    public static class PupModuleModel implements Serializable {
        private int signin_num;
        private String desc;
        private String jump_url;
        private String jump_vipcenter_url;

        public int getSignin_num() {
            return signin_num;
        }

        public String getDesc() {
            return desc;
        }

        public String getJump_url() {
            return jump_url;
        }

        public String getJump_vipcenter_url() {
            return jump_vipcenter_url;
        }
    }
}
