/*
 * Stores a set of configuration values as plain mutable fields with getters and setters: an
 * advertisement record, two lists of bank types, a set of order filter option lists and a list of
 * button styles. It extends BaseModel parameterised on itself and adds no logic beyond storage,
 * and every accessor returns or replaces the very object it holds without copying. Fields start
 * null and stay null until a setter runs, so callers must check before iterating. Two nested
 * Serializable classes describe the advertisement and the buttons, and the filter options live in
 * GlobalOrderFilterModel.
 */
package com.ixtetix.app.model;

import java.io.Serializable;
import java.util.ArrayList;

import lib.hd.model.BaseModel;

public class GlobalConfigModel extends BaseModel<GlobalConfigModel>
{

   /**
    * The getter and setter hand out this same reference, so changing the returned AdvBean changes
    * what every other holder of this model sees.
    */
   private AdvBean adv;

    private ArrayList<ValueModel> g_bank_type;
    /**
     * This is a second list of the same element type beside g_bank_type. The two are set and read
     * independently, and nothing here keeps them in step.
     */
    private ArrayList<ValueModel> g_bank_type_new;
    /**
     * This is stored by reference, and its seven option lists are reached through
     * GlobalOrderFilterModel's own getters.
     */
    private GlobalOrderFilterModel screen_set_dict;


    private ArrayList<ButtonInfoModel> button_info;

    public ArrayList<ValueModel> getG_bank_type_new() {
        return g_bank_type_new;
    }

    public void setG_bank_type_new(ArrayList<ValueModel> g_bank_type_new) {
        this.g_bank_type_new = g_bank_type_new;
    }

    public ArrayList<ValueModel> getG_bank_type() {
        return g_bank_type;
    }

    public void setG_bank_type(ArrayList<ValueModel> g_bank_type) {
        this.g_bank_type = g_bank_type;
    }

    public GlobalOrderFilterModel getScreen_set_dict() {
        return screen_set_dict;
    }

    public void setScreen_set_dict(GlobalOrderFilterModel screen_set_dict) {
        this.screen_set_dict = screen_set_dict;
    }

    public AdvBean getAdv() {
        return adv;
    }

    public void setAdv(AdvBean adv) {
        this.adv = adv;
    }

    public ArrayList<ButtonInfoModel> getButton_info() {
        return button_info;
    }

    public void setButton_info(ArrayList<ButtonInfoModel> button_info) {
        this.button_info = button_info;
    }

    /**
     * Java serialization covers every field here. url_id and week are typed Object, so the values
     * placed in them must themselves be serializable or writing the object throws
     * NotSerializableException. With no serialVersionUID declared, Java derives one from the
     * class's shape, so adding or removing a field makes copies serialized earlier unreadable.
     */
    public static class AdvBean implements Serializable {

        private int id;
        /**
         * Every int field defaults to 0 when never set, so a zero cannot be told apart from a
         * missing value.
         */
        private int start_time;
        private int end_time;
        private int app_type;
        private int display_time;
        private int num;
        private int allow_close;
        private int type;
        private int status;
        private String url;
        private String img;
        private int c_time;
        /**
         * u_time is a String while c_time, start_time and end_time are ints, so the two kinds
         * cannot be compared without converting one of them.
         */
        private String u_time;
        private int pos;
        private int joint;
        /**
         * This field is typed Object, so a reader must check its run-time type with instanceof
         * before casting; a wrong cast throws ClassCastException.
         */
        private Object url_id;
        private Object week;
        private int version;
        private int number;
        private String andriod_url;
        private String zone_id;
        private int is_show;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStart_time() {
            return start_time;
        }

        public void setStart_time(int start_time) {
            this.start_time = start_time;
        }

        public int getEnd_time() {
            return end_time;
        }

        public void setEnd_time(int end_time) {
            this.end_time = end_time;
        }

        public int getApp_type() {
            return app_type;
        }

        public void setApp_type(int app_type) {
            this.app_type = app_type;
        }

        public int getDisplay_time() {
            return display_time;
        }

        public void setDisplay_time(int display_time) {
            this.display_time = display_time;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getAllow_close() {
            return allow_close;
        }

        public void setAllow_close(int allow_close) {
            this.allow_close = allow_close;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getC_time() {
            return c_time;
        }

        public void setC_time(int c_time) {
            this.c_time = c_time;
        }

        public String getU_time() {
            return u_time;
        }

        public void setU_time(String u_time) {
            this.u_time = u_time;
        }

        public int getPos() {
            return pos;
        }

        public void setPos(int pos) {
            this.pos = pos;
        }

        public int getJoint() {
            return joint;
        }

        public void setJoint(int joint) {
            this.joint = joint;
        }

        public Object getUrl_id() {
            return url_id;
        }

        public void setUrl_id(Object url_id) {
            this.url_id = url_id;
        }

        public Object getWeek() {
            return week;
        }

        public void setWeek(Object week) {
            this.week = week;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getAndriod_url() {
            return andriod_url;
        }

        public void setAndriod_url(String andriod_url) {
            this.andriod_url = andriod_url;
        }

        public String getZone_id() {
            return zone_id;
        }

        public void setZone_id(String zone_id) {
            this.zone_id = zone_id;
        }

        public int getIs_show() {
            return is_show;
        }

        public void setIs_show(int is_show) {
            this.is_show = is_show;
        }
    }

    /**
     * All five String fields are null until set. Like AdvBean, this class declares no
     * serialVersionUID, so its derived one changes whenever its fields change.
     */
    public static class ButtonInfoModel implements Serializable {

        private String img;
        private String select_img;
        private String bottontext;
        private String color;
        private String select_color;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getSelect_img() {
            return select_img;
        }

        public void setSelect_img(String select_img) {
            this.select_img = select_img;
        }

        public String getBottontext() {
            return bottontext;
        }

        public void setBottontext(String bottontext) {
            this.bottontext = bottontext;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getSelect_color() {
            return select_color;
        }

        public void setSelect_color(String select_color) {
            this.select_color = select_color;
        }

        @Override
        public String toString() {
            // Puts each field in single quotes in declaration order, and a null field prints as
            // 'null'. For example, img "a.png" with the rest unset gives
            // ButtonInfoModel{img='a.png', select_img='null', bottontext='null', color='null',
            // select_color='null'}.
            return "ButtonInfoModel{" +
                    "img='" + img + '\'' +
                    ", select_img='" + select_img + '\'' +
                    ", bottontext='" + bottontext + '\'' +
                    ", color='" + color + '\'' +
                    ", select_color='" + select_color + '\'' +
                    '}';
        }
    }

}
