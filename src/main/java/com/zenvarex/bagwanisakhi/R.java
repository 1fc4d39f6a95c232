package com.zenvarex.bagwanisakhi;

public final class R {

    private R() {}

    public static final class anim {
        public static int anim_in = 2130771980;
        public static int anim_out = 2130771981;
    }

    public static final class array {
        public static int quaterSppinerdata = 2130903040;
        public static int question = 2130903041;
    }

    public static final class attr {
        public static int decimal_part = 2130968954;
        public static int hint_text = 2130969163;
        public static int integer_part = 2130969197;
    }

    public static final class color {
        public static int black = 2131099681;
        public static int card_dark = 2131099692;
        public static int gray_bag = 2131099743;
        public static int orange = 2131100402;
        public static int purple_200 = 2131100412;
        public static int red = 2131100440;
        public static int purple_500 = 2131100413;
        public static int purple_700 = 2131100414;
        public static int teal_200 = 2131100430;
        public static int teal_700 = 2131100431;
        public static int white = 2131100434;
        public static int white_dark = 2131100435;
    }

    public static final class drawable {
        public static int arrow_back_24 = 2131230858;
        public static int arrow_drop_down_24 = 2131230859;
        public static int arrow_next_right = 2131230860;
        public static int bottom_sheet_bg = 2131230863;
        public static int exported_icon = 2131230877;
        public static int ic_a1 = 2131230878;
        public static int ic_captcha_code = 2131230887;
        public static int ic_girl = 2131230890;
        public static int ic_group_top = 2131230891;
        public static int ic_launcher_background = 2131230893;
        public static int ic_launcher_foreground = 2131230894;
        public static int ic_lock = 2131230895;
        public static int ic_login_screen1 = 2131230896;
        public static int ic_logout = 2131230897;
        public static int ic_reject = 2131230905;
        public static int ic_text_box = 2131230907;
        public static int ic_user_circle = 2131230908;
        public static int item_border_view_meetings = 2131230910;
        public static int item_border_view_meetings3 = 2131230911;
        public static int jharkhandlogo = 2131230912;
        public static int zenvarex_new_logo = 2131230913;
        public static int leaves_wall_dark = 2131230914;
        public static int rectangle_drawable = 2131230988;
        public static int rounded_bg_new = 2131230989;
        public static int rounded_boder_prime = 2131230990;
        public static int rounded_cancel = 2131230991;
        public static int rounded_drawable = 2131230992;
        public static int rounded_edittext = 2131230993;
        public static int rounded_red_new = 2131230994;
        public static int spinner_bg = 2131230995;
    }

    public static final class font {
        public static int baloo_bold = 2131296256;
        public static int baloo_semibold = 2131296257;
        public static int myfont = 2131296258;
    }

    public static final class id {
        public static int Hamlettext = 2131361797;
        public static int Name = 2131361800;
        public static int Villegetext = 2131361808;
        public static int appTitle = 2131361877;
        public static int btnCancel = 2131361898;
        public static int btnFruit = 2131361899;
        public static int btnLakdi = 2131361900;
        public static int btnSaveData = 2131361901;
        public static int btn_login = 2131361902;
        public static int buttonBottom = 2131361903;
        public static int buttonLayout = 2131361904;
        public static int calender = 2131361907;
        public static int calendercalenderImage = 2131361908;
        public static int cancelQuestion = 2131361910;
        public static int captchaIV = 2131361912;
        public static int captchaIVLyt = 2131361913;
        public static int captchaInput = 2131361914;
        public static int cardCalender = 2131361915;
        public static int cardPhala = 2131361916;
        public static int card_view = 2131361917;
        public static int cardview = 2131361918;
        public static int checkBox = 2131361928;
        public static int checkOnce = 2131361929;
        public static int check_Box = 2131361930;
        public static int cirLoginButton2 = 2131361934;
        public static int constraintLayout = 2131361945;
        public static int date = 2131361959;
        public static int delete_button = 2131361965;
        public static int didiName = 2131361974;
        public static int didiNameLyt = 2131361975;
        public static int edtCount = 2131361999;
        public static int edtHamNameNumric = 2131362000;
        public static int edtHamNametext = 2131362001;
        public static int edtLakdiNumric = 2131362002;
        public static int edtPhalaNumric = 2131362003;
        public static int fatherName = 2131362015;
        public static int imageView = 2131362059;
        public static int imageView2 = 2131362060;
        public static int imageView3 = 2131362061;
        public static int imgLogout = 2131362062;
        public static int imvBackArrow = 2131362064;
        public static int imvClosePopUp = 2131362065;
        public static int layout = 2131362076;
        public static int layoutdelete = 2131362077;
        public static int linearLayout2 = 2131362084;
        public static int ll1 = 2131362088;
        public static int ll2 = 2131362089;
        public static int ll3 = 2131362090;
        public static int ll4 = 2131362091;
        public static int ll5 = 2131362092;
        public static int ll6 = 2131362093;
        public static int ll7 = 2131362094;
        public static int llList = 2131362440;
        public static int llTextQuestion = 2131362095;
        public static int main = 2131362099;
        public static int month_yearText = 2131362134;
        public static int month_year_lay = 2131362135;
        public static int panchyatList = 2131362200;
        public static int panchyatName = 2131362201;
        public static int password = 2131362207;
        public static int pickerMon = 2131362213;
        public static int picker_month = 2131362214;
        public static int picker_year = 2131362215;
        public static int prgbar = 2131362223;
        public static int quaterid = 2131362228;
        public static int quateridbrp = 2131362229;
        public static int question19 = 2131362230;
        public static int recyBRPList = 2131362234;
        public static int recyMultipleChoice = 2131362235;
        public static int recyQuestionList = 2131362236;
        public static int recyc = 2131362237;
        public static int regBtn = 2131362239;
        public static int rememberme_checkbox = 2131362240;
        public static int rootLyt = 2131362247;
        public static int select_year = 2131362277;
        public static int select_year_month = 2131362278;
        public static int spDropDown = 2131362296;
        public static int surveyId = 2131362321;
        public static int textInputCaptcha = 2131362340;
        public static int textView = 2131362345;
        public static int textView2 = 2131362346;
        public static int textview1 = 2131362357;
        public static int titleTxt = 2131362361;
        public static int tvIcon = 2131362378;
        public static int txtAppVersion = 2131362382;
        public static int txtArea = 2131362383;
        public static int txtBlock = 2131362384;
        public static int txtBlockName = 2131362385;
        public static int txtClear = 2131362386;
        public static int txtDistrict = 2131362387;
        public static int txtDistrictCode = 2131362388;
        public static int txtFruit = 2131362389;
        public static int txtHeader = 2131362390;
        public static int txtInput_email = 2131362391;
        public static int txtLakdi = 2131362392;
        public static int txtLakdiAdd = 2131362393;
        public static int txtLakdiTips = 2131362394;
        public static int txtLay_emailAdd = 2131362395;
        public static int txtLay_pass_signup = 2131362396;
        public static int txtPanchayat = 2131362397;
        public static int txtPhalaAdd = 2131362398;
        public static int txtPhalaTips = 2131362399;
        public static int txtQue = 2131362400;
        public static int txtQuestion = 2131362401;
        public static int txtVillage = 2131362402;
        public static int txt_pass = 2131362403;
        public static int txtanswer = 2131362404;
        public static int villageName = 2131362419;
        public static int yearText = 2131362431;
        public static int year_lay = 2131362432;
    }

    public static final class layout {
        public static int activity_brp_list = 2131558428;
        public static int activity_main = 2131558429;
        public static int bottom_sheet = 2131558430;
        public static int bottom_sheet_lay = 2131558431;
        public static int dialog_add_count = 2131558448;
        public static int horizontal_item = 2131558452;
        public static int layout = 2131558458;
        public static int list_pat_activity = 2131558460;
        public static int month_year_picker_dialogo = 2131558480;
        public static int pat_list_row = 2131558519;
        public static int question_list_activity = 2131558537;
        public static int row_brp_list = 2131558538;
        public static int row_checkbox_layout = 2131558539;
        public static int row_multiple_choice = 2131558540;
        public static int row_questions_pat = 2131558541;
        public static int row_questions_pat1 = 2131558542;
        public static int tool_bar = 2131558550;
        public static int tool_bar_entry = 2131558551;
        public static int tool_bar_section = 2131558552;
        public static int year_picker_dialog = 2131558554;
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_round = 2131689473;
    }

    public static final class string {
        public static int ALL_FIELDS_ANY = 2131820544;
        public static int ALL_FIELDS_FRUIT = 2131820545;
        public static int ALL_FIELDS_Lakdi = 2131820546;
        public static int ALL_FIELDS_MANDATORY = 2131820547;
        public static int ARE_YOU_SURE_WANT_TO_UPLOAD_DATA = 2131820548;
        public static int DATA_UPLOADED_SUCCESSFULLY = 2131820549;
        public static int ENABLE_AUTO_DATE_TIME = 2131820550;
        public static int NO = 2131820551;
        public static int NO_CONNECTION = 2131820552;
        public static int NETWORK_ERROR = 2131820760;
        public static int NO_DATA_FOUND = 2131820553;
        public static int PLEASE_WAIT = 2131820554;
        public static int SERVER_ERROR_TRY_AGAIN = 2131820555;
        public static int TRY_AGAIN = 2131820556;
        public static int Ok = 2131820761;
        public static int YES = 2131820557;
        public static int app_name = 2131820586;
        public static int back = 2131820588;
        public static int error_field_required = 2131820610;
        public static int error_incorrect_password = 2131820612;
        public static int lost_connection = 2131820630;
        public static int remember = 2131820740;
        public static int upload_data = 2131820751;
    }

    public static final class style {
        public static int AppCardStyle = 2131886091;
        public static int AppTheme_PopupOverlay = 2131886092;
        public static int BottomSheetDialogTheme = 2131886370;
        public static int BottomSheetStyle = 2131886371;
        public static int ButtonBarNegativeButtonStyle = 2131886372;
        public static int ButtonBarPositiveButtonStyle = 2131886373;
        public static int MainTheme = 2131886377;
        public static int MyDialogAnimation = 2131886398;
        public static int MyDialogAnimationTheme = 2131886399;
        public static int NumPickerStyle = 2131886400;
        public static int ShapeCustomCorners = 2131886525;
        public static int Style_DialogButton_Black = 2131886526;
        public static int Style_DialogButton_Orange = 2131886527;
        public static int Style_MonthYearPickerDialog_Orange = 2131886528;
        public static int Theme_GarimaMobileApp = 2131886677;
        public static int checkBoxStyle = 2131887254;
    }

    public static final class styleable {
        public static int EditTextDecimalSep_decimal_part;
        public static int[] EditTextDecimalSep = {2130968954, 2130969163, 2130969197};
        public static int EditTextDecimalSep_hint_text = 1;
        public static int EditTextDecimalSep_integer_part = 2;
    }

    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;
    }
}
