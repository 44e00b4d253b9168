package com.zalvetro.programmingquizzes;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
    }
    public static final class drawable {
        public static final int arrow=0x7f020000;
        public static final int arrow_green=0x7f020001;
        public static final int button_normal=0x7f020002;
        public static final int c_icon=0x7f020003;
        public static final int c_sharp_icon=0x7f020004;
        public static final int gradient_bg_hover=0x7f020005;
        public static final int ic_launcher=0x7f020006;
        public static final int java_icon=0x7f020007;
        public static final int next_button=0x7f020008;
        public static final int php_icon=0x7f020009;
        public static final int warn=0x7f02000a;
    }
    public static final class id {
        public static final int action_settings=0x7f080017;
        public static final int category=0x7f080005;
        public static final int gridView1=0x7f080000;
        public static final int item_image=0x7f080001;
        public static final int item_text=0x7f080002;
        public static final int language_name=0x7f080003;
        public static final int list=0x7f080004;
        public static final int next_button=0x7f080015;
        public static final int option_fou=0x7f080011;
        public static final int option_four=0x7f080013;
        public static final int option_four_arrow=0x7f080012;
        public static final int option_on=0x7f080008;
        public static final int option_one=0x7f08000a;
        public static final int option_one_arrow=0x7f080009;
        public static final int option_th=0x7f08000e;
        public static final int option_three=0x7f080010;
        public static final int option_three_arrow=0x7f08000f;
        public static final int option_tw=0x7f08000b;
        public static final int option_two=0x7f08000d;
        public static final int option_two_arrow=0x7f08000c;
        public static final int question_no_label=0x7f080006;
        public static final int question_tv=0x7f080007;
        public static final int result_tv=0x7f080016;
        public static final int timer=0x7f080014;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int list_row_layout=0x7f030001;
        public static final int quiz_list_layout=0x7f030002;
        public static final int quiz_show_layout=0x7f030003;
        public static final int results_layout=0x7f030004;
        public static final int row_grid=0x7f030005;
    }
    public static final class menu {
        public static final int main=0x7f070000;
    }
    public static final class string {
        public static final int action_settings=0x7f050001;
        public static final int app_name=0x7f050000;
        public static final int hello_world=0x7f050002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
}
