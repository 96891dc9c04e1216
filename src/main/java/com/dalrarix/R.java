package com.dalrarix;

public final class R {
    public static final class array {
        public static final int electrical_utility_items_array=0x7f070000;
        public static final int thermal_utility_items_array=0x7f070001;
    }
    public static final class attr {
        /**  PagerSlidingTabStrip specific styles 
         */
        public static final int pstsDividerColor=0x7f010002;
        public static final int pstsDividerPadding=0x7f010005;
        public static final int pstsIndicatorColor=0x7f010000;
        public static final int pstsIndicatorHeight=0x7f010003;
        public static final int pstsScrollOffset=0x7f010007;
        public static final int pstsShouldExpand=0x7f010009;
        public static final int pstsTabBackground=0x7f010008;
        public static final int pstsTabPaddingLeftRight=0x7f010006;
        public static final int pstsTextAllCaps=0x7f01000a;
        public static final int pstsUnderlineColor=0x7f010001;
        public static final int pstsUnderlineHeight=0x7f010004;
    }
    public static final class color {
        public static final int WhiteSmoke=0x7f040002;
        public static final int background_tab_pressed=0x7f040000;
        public static final int background_window=0x7f040001;
        public static final int headings_blue_txt=0x7f040004;
        public static final int headings_pink_txt=0x7f040003;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int a=0x7f020000;
        public static final int actionbar_bottom=0x7f020001;
        public static final int air_compressor=0x7f020002;
        public static final int air_preheater=0x7f020003;
        public static final int air_washer=0x7f020004;
        public static final int background_card=0x7f020005;
        public static final int background_tab=0x7f020006;
        public static final int background_tabs=0x7f020007;
        public static final int background_tabs_diagonal=0x7f020008;
        public static final int blower=0x7f020009;
        public static final int boiler=0x7f02000a;
        public static final int building=0x7f02000b;
        public static final int button_click_effect=0x7f02000c;
        public static final int calculate_button_background=0x7f02000d;
        public static final int chiller=0x7f02000e;
        public static final int condenser=0x7f02000f;
        public static final int contact=0x7f020010;
        public static final int cooling_tower=0x7f020011;
        public static final int dryer=0x7f020012;
        public static final int economiser=0x7f020013;
        public static final int edit_text_border=0x7f020014;
        public static final int electricalsystem=0x7f020015;
        public static final int furnace=0x7f020016;
        public static final int heat_exchanger=0x7f020017;
        public static final int ic_action_user=0x7f020018;
        public static final int ic_launcher=0x7f020019;
        public static final int ic_launcher_actionbar=0x7f02001a;
        public static final int ic_launcher_chrome=0x7f02001b;
        public static final int ic_launcher_gmail=0x7f02001c;
        public static final int ic_launcher_gmaps=0x7f02001d;
        public static final int ic_launcher_gplus=0x7f02001e;
        public static final int ic_menu_share=0x7f02001f;
        public static final int indian_properties=0x7f020020;
        public static final int light_system=0x7f020021;
        public static final int motor=0x7f020022;
        public static final int new_zealand_properties=0x7f020023;
        public static final int pump=0x7f020024;
        public static final int singapore_properties=0x7f020025;
        public static final int tabs_pattern=0x7f020026;
        public static final int tabs_pattern_diagonal=0x7f020027;
        public static final int thailand_properties=0x7f020028;
        public static final int thermic_heater=0x7f020029;
        public static final int usa_properties=0x7f02002a;
        public static final int vam=0x7f02002b;
    }
    public static final class id {
        public static final int action_contact=0x7f0a0113;
        public static final int action_share=0x7f0a0114;
        public static final int button1=0x7f0a0029;
        public static final int button2=0x7f0a0068;
        public static final int button3=0x7f0a00b2;
        public static final int colors=0x7f0a0002;
        public static final int company_address_textView=0x7f0a00c9;
        public static final int company_nm_textView=0x7f0a00c8;
        public static final int email_textView=0x7f0a00ca;
        public static final int flag=0x7f0a0109;
        public static final int image=0x7f0a00c7;
        public static final int imageView1=0x7f0a010b;
        public static final int linearLayout1=0x7f0a0005;
        public static final int linearLayout1_buttons=0x7f0a0039;
        public static final int linearLayout1energy=0x7f0a0048;
        public static final int linearLayout1low=0x7f0a008b;
        public static final int linearLayout1lowafter=0x7f0a00a7;
        public static final int pager=0x7f0a0001;
        public static final int pdf_button1=0x7f0a003c;
        public static final int phone_textView=0x7f0a00cb;
        public static final int progressBar1=0x7f0a010c;
        public static final int reset_button1=0x7f0a003b;
        public static final int scrollView1=0x7f0a0003;
        public static final int srno1_textView=0x7f0a0011;
        public static final int srno1_textView_low=0x7f0a00ec;
        public static final int srno1_textViewenergy=0x7f0a0055;
        public static final int srno_textView=0x7f0a000c;
        public static final int srno_textView0=0x7f0a0007;
        public static final int srno_textView0_input=0x7f0a008d;
        public static final int srno_textView0_input1=0x7f0a00a9;
        public static final int srno_textView0_low=0x7f0a00e2;
        public static final int srno_textView0_low1=0x7f0a004a;
        public static final int srno_textView0_output=0x7f0a002b;
        public static final int srno_textView0_output1=0x7f0a006a;
        public static final int srno_textView0_output2=0x7f0a00b4;
        public static final int srno_textView10=0x7f0a00d1;
        public static final int srno_textView11=0x7f0a00d7;
        public static final int srno_textView12=0x7f0a00dd;
        public static final int srno_textView3=0x7f0a0016;
        public static final int srno_textView39=0x7f0a0089;
        public static final int srno_textView39energy=0x7f0a00ae;
        public static final int srno_textView3_low=0x7f0a00f1;
        public static final int srno_textView3energy=0x7f0a00b9;
        public static final int srno_textView3low=0x7f0a0098;
        public static final int srno_textView4=0x7f0a001b;
        public static final int srno_textView4_extra=0x7f0a003e;
        public static final int srno_textView4_last=0x7f0a00be;
        public static final int srno_textView4_low=0x7f0a00f6;
        public static final int srno_textView4energy=0x7f0a005a;
        public static final int srno_textView4low=0x7f0a009d;
        public static final int srno_textView5=0x7f0a0030;
        public static final int srno_textView5_1=0x7f0a0084;
        public static final int srno_textView5_last=0x7f0a0035;
        public static final int srno_textView5_low=0x7f0a0100;
        public static final int srno_textView5energy=0x7f0a005f;
        public static final int srno_textView5low=0x7f0a00a3;
        public static final int srno_textView6=0x7f0a0020;
        public static final int srno_textView6_last=0x7f0a00c3;
        public static final int srno_textView6_low=0x7f0a00fb;
        public static final int srno_textView6energy=0x7f0a0064;
        public static final int srno_textView6last=0x7f0a006f;
        public static final int srno_textView7=0x7f0a0025;
        public static final int srno_textView7_low=0x7f0a0105;
        public static final int srno_textView7energy=0x7f0a010f;
        public static final int srno_textView7last=0x7f0a0075;
        public static final int srno_textView8=0x7f0a007f;
        public static final int srno_textView8last=0x7f0a007a;
        public static final int srno_textView9=0x7f0a0043;
        public static final int srno_textView_low=0x7f0a00e7;
        public static final int srno_textViewenergy=0x7f0a004f;
        public static final int srno_textViewlow=0x7f0a0092;
        public static final int tableRow0=0x7f0a00cc;
        public static final int tableRow01=0x7f0a0006;
        public static final int tableRow01_input=0x7f0a008c;
        public static final int tableRow01_input1=0x7f0a00a8;
        public static final int tableRow01_output=0x7f0a002a;
        public static final int tableRow01_output1=0x7f0a00a1;
        public static final int tableRow01_output2=0x7f0a00b3;
        public static final int tableRow0_low=0x7f0a00e1;
        public static final int tableRow0_low1=0x7f0a0049;
        public static final int tableRow0_output1=0x7f0a0069;
        public static final int tableRow1=0x7f0a000b;
        public static final int tableRow10=0x7f0a00d0;
        public static final int tableRow11=0x7f0a00d6;
        public static final int tableRow12=0x7f0a00dc;
        public static final int tableRow1_low=0x7f0a00e6;
        public static final int tableRow1energy=0x7f0a004e;
        public static final int tableRow1low=0x7f0a0091;
        public static final int tableRow2=0x7f0a0010;
        public static final int tableRow2_low=0x7f0a00eb;
        public static final int tableRow2energy=0x7f0a0054;
        public static final int tableRow3=0x7f0a0015;
        public static final int tableRow39=0x7f0a0088;
        public static final int tableRow39energy=0x7f0a00ad;
        public static final int tableRow3_low=0x7f0a00f0;
        public static final int tableRow3energy=0x7f0a00b8;
        public static final int tableRow3low=0x7f0a0097;
        public static final int tableRow4=0x7f0a001a;
        public static final int tableRow4_extra=0x7f0a003d;
        public static final int tableRow4_last=0x7f0a00bd;
        public static final int tableRow4_low=0x7f0a00f5;
        public static final int tableRow4energy=0x7f0a0059;
        public static final int tableRow4low=0x7f0a009c;
        public static final int tableRow5=0x7f0a002f;
        public static final int tableRow5_1=0x7f0a0083;
        public static final int tableRow5_last=0x7f0a0034;
        public static final int tableRow5_low=0x7f0a00ff;
        public static final int tableRow5energy=0x7f0a005e;
        public static final int tableRow5low=0x7f0a00a2;
        public static final int tableRow6=0x7f0a001f;
        public static final int tableRow6_last=0x7f0a00c2;
        public static final int tableRow6_low=0x7f0a00fa;
        public static final int tableRow6energy=0x7f0a0063;
        public static final int tableRow6last=0x7f0a006e;
        public static final int tableRow7=0x7f0a0024;
        public static final int tableRow7_low=0x7f0a0104;
        public static final int tableRow7energy=0x7f0a010e;
        public static final int tableRow7last=0x7f0a0074;
        public static final int tableRow8=0x7f0a007e;
        public static final int tableRow8last=0x7f0a0079;
        public static final int tableRow9=0x7f0a0042;
        public static final int tabs=0x7f0a0000;
        public static final int textView02=0x7f0a0008;
        public static final int textView02_input=0x7f0a008e;
        public static final int textView02_input1=0x7f0a00aa;
        public static final int textView02_low=0x7f0a00e3;
        public static final int textView02_low1=0x7f0a004b;
        public static final int textView02_output=0x7f0a002c;
        public static final int textView02_output1=0x7f0a006b;
        public static final int textView02_output2=0x7f0a00b5;
        public static final int textView03=0x7f0a0009;
        public static final int textView03_input=0x7f0a008f;
        public static final int textView03_input1=0x7f0a00ab;
        public static final int textView03_low=0x7f0a00e4;
        public static final int textView03_low1=0x7f0a004c;
        public static final int textView03_output=0x7f0a002d;
        public static final int textView03_output1=0x7f0a006c;
        public static final int textView03_output2=0x7f0a00b6;
        public static final int textView04=0x7f0a000a;
        public static final int textView04_input=0x7f0a0090;
        public static final int textView04_input1=0x7f0a00ac;
        public static final int textView04_low=0x7f0a00e5;
        public static final int textView04_low1=0x7f0a004d;
        public static final int textView04_output=0x7f0a002e;
        public static final int textView04_output1=0x7f0a006d;
        public static final int textView04_output2=0x7f0a00b7;
        public static final int textView1=0x7f0a0004;
        public static final int textView10=0x7f0a00d2;
        public static final int textView11=0x7f0a00d8;
        public static final int textView1energy=0x7f0a0050;
        public static final int textView1last=0x7f0a0070;
        public static final int textView1low=0x7f0a0094;
        public static final int textView2=0x7f0a000d;
        public static final int textView210=0x7f0a00d3;
        public static final int textView211=0x7f0a00d9;
        public static final int textView212=0x7f0a00de;
        public static final int textView22=0x7f0a0012;
        public static final int textView22_low=0x7f0a00ed;
        public static final int textView22energy=0x7f0a0056;
        public static final int textView23=0x7f0a0017;
        public static final int textView23_low=0x7f0a00f2;
        public static final int textView23energy=0x7f0a00ba;
        public static final int textView23low=0x7f0a0099;
        public static final int textView24=0x7f0a001c;
        public static final int textView24_extra=0x7f0a003f;
        public static final int textView24_last=0x7f0a00bf;
        public static final int textView24_low=0x7f0a00f7;
        public static final int textView24energy=0x7f0a005b;
        public static final int textView24low=0x7f0a009e;
        public static final int textView25=0x7f0a0031;
        public static final int textView25_1=0x7f0a0085;
        public static final int textView25_last=0x7f0a0036;
        public static final int textView25_low=0x7f0a0101;
        public static final int textView25energy=0x7f0a0060;
        public static final int textView25low=0x7f0a00a4;
        public static final int textView26=0x7f0a0021;
        public static final int textView26_last=0x7f0a00c4;
        public static final int textView26_low=0x7f0a00fc;
        public static final int textView26energy=0x7f0a0065;
        public static final int textView26last=0x7f0a0071;
        public static final int textView27=0x7f0a0026;
        public static final int textView27_low=0x7f0a0106;
        public static final int textView27energy=0x7f0a0051;
        public static final int textView27low=0x7f0a0093;
        public static final int textView28=0x7f0a0080;
        public static final int textView28energy=0x7f0a0110;
        public static final int textView28last=0x7f0a0076;
        public static final int textView29=0x7f0a0044;
        public static final int textView29energy=0x7f0a00af;
        public static final int textView29last=0x7f0a007b;
        public static final int textView2_low=0x7f0a00e8;
        public static final int textView2energy=0x7f0a0047;
        public static final int textView2low=0x7f0a008a;
        public static final int textView3=0x7f0a000e;
        public static final int textView310=0x7f0a00d4;
        public static final int textView310last=0x7f0a007c;
        public static final int textView311=0x7f0a00da;
        public static final int textView312=0x7f0a00df;
        public static final int textView32=0x7f0a0013;
        public static final int textView32_low=0x7f0a00ee;
        public static final int textView32energy=0x7f0a0057;
        public static final int textView33=0x7f0a0018;
        public static final int textView33_low=0x7f0a00f3;
        public static final int textView33energy=0x7f0a00bb;
        public static final int textView33low=0x7f0a009a;
        public static final int textView34=0x7f0a001d;
        public static final int textView34_extra=0x7f0a0040;
        public static final int textView34_last=0x7f0a00c0;
        public static final int textView34_low=0x7f0a00f8;
        public static final int textView34energy=0x7f0a005c;
        public static final int textView34low=0x7f0a009f;
        public static final int textView35=0x7f0a0032;
        public static final int textView35_1=0x7f0a0086;
        public static final int textView35_last=0x7f0a0037;
        public static final int textView35_low=0x7f0a0102;
        public static final int textView35energy=0x7f0a0061;
        public static final int textView35low=0x7f0a00a5;
        public static final int textView36=0x7f0a0022;
        public static final int textView36_last=0x7f0a00c5;
        public static final int textView36_low=0x7f0a00fd;
        public static final int textView36energy=0x7f0a0066;
        public static final int textView36last=0x7f0a0072;
        public static final int textView37=0x7f0a0027;
        public static final int textView37_low=0x7f0a0107;
        public static final int textView37energy=0x7f0a0111;
        public static final int textView37last=0x7f0a0077;
        public static final int textView38=0x7f0a0081;
        public static final int textView39=0x7f0a0045;
        public static final int textView39energy=0x7f0a00b0;
        public static final int textView3_low=0x7f0a00e9;
        public static final int textView3energy=0x7f0a0052;
        public static final int textView3low=0x7f0a0095;
        public static final int textView4=0x7f0a000f;
        public static final int textView410=0x7f0a00d5;
        public static final int textView411=0x7f0a00db;
        public static final int textView411last=0x7f0a007d;
        public static final int textView412=0x7f0a00e0;
        public static final int textView42=0x7f0a0014;
        public static final int textView42_low=0x7f0a00ef;
        public static final int textView42energy=0x7f0a0058;
        public static final int textView43=0x7f0a0019;
        public static final int textView43_low=0x7f0a00f4;
        public static final int textView43energy=0x7f0a00bc;
        public static final int textView43low=0x7f0a009b;
        public static final int textView44=0x7f0a001e;
        public static final int textView44_extra=0x7f0a0041;
        public static final int textView44_last=0x7f0a00c1;
        public static final int textView44_low=0x7f0a00f9;
        public static final int textView44energy=0x7f0a005d;
        public static final int textView44low=0x7f0a00a0;
        public static final int textView45=0x7f0a0033;
        public static final int textView45_1=0x7f0a0087;
        public static final int textView45_last=0x7f0a0038;
        public static final int textView45_low=0x7f0a0103;
        public static final int textView45energy=0x7f0a0062;
        public static final int textView45low=0x7f0a00a6;
        public static final int textView46=0x7f0a0023;
        public static final int textView46_last=0x7f0a00c6;
        public static final int textView46_low=0x7f0a00fe;
        public static final int textView46energy=0x7f0a0067;
        public static final int textView46last=0x7f0a0073;
        public static final int textView47=0x7f0a0028;
        public static final int textView47_low=0x7f0a0108;
        public static final int textView47energy=0x7f0a0112;
        public static final int textView47last=0x7f0a0078;
        public static final int textView48=0x7f0a0082;
        public static final int textView49=0x7f0a0046;
        public static final int textView49energy=0x7f0a00b1;
        public static final int textView4_low=0x7f0a00ea;
        public static final int textView4energy=0x7f0a0053;
        public static final int textView4low=0x7f0a0096;
        public static final int textView6=0x7f0a00cd;
        public static final int textView7=0x7f0a00ce;
        public static final int textView8=0x7f0a010d;
        public static final int textView9=0x7f0a00cf;
        public static final int tr=0x7f0a003a;
        public static final int txt=0x7f0a010a;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int air_compressor_screen=0x7f030001;
        public static final int air_preheater_screen=0x7f030002;
        public static final int air_washer_screen=0x7f030003;
        public static final int blower1_screen=0x7f030004;
        public static final int blower2_screen=0x7f030005;
        public static final int blower3_screen=0x7f030006;
        public static final int boiler_screen=0x7f030007;
        public static final int building_screen=0x7f030008;
        public static final int condenser=0x7f030009;
        public static final int cooling_tower_screen=0x7f03000a;
        public static final int cooling_tower_screen1=0x7f03000b;
        public static final int cooling_tower_screen2=0x7f03000c;
        public static final int cooling_tower_screen3=0x7f03000d;
        public static final int dryer_screen=0x7f03000e;
        public static final int economiser_screen=0x7f03000f;
        public static final int electrical_motor_screen=0x7f030010;
        public static final int electrical_system_screen=0x7f030011;
        public static final int fragment_quick_contact=0x7f030012;
        public static final int furnace_screen=0x7f030013;
        public static final int heat_exchanger_screen=0x7f030014;
        public static final int hvac_screen=0x7f030015;
        public static final int lighting_system_screen=0x7f030016;
        public static final int listview_layout=0x7f030017;
        public static final int pump1_screen=0x7f030018;
        public static final int pump2_screen=0x7f030019;
        public static final int pump3_screen=0x7f03001a;
        public static final int splash_screen=0x7f03001b;
        public static final int thermic_fluid_heater_screen=0x7f03001c;
        public static final int vam_screen1=0x7f03001d;
        public static final int vam_screen2=0x7f03001e;
    }
    public static final class menu {
        public static final int main=0x7f090000;
    }
    public static final class string {
        public static final int action_contact=0x7f060001;
        public static final int air_compressor_heading=0x7f060002;
        public static final int air_preheater_heading=0x7f060025;
        public static final int air_washer_heading=0x7f060024;
        public static final int app_name=0x7f060000;
        public static final int blower1_heading=0x7f06000e;
        public static final int blower2_heading=0x7f06000f;
        public static final int blower3_heading=0x7f060010;
        public static final int boiler_heading=0x7f060026;
        public static final int buildings_heading=0x7f06001b;
        public static final int condenser_heading=0x7f060023;
        public static final int cooling_tower_heading1=0x7f06001a;
        public static final int cooling_tower_heading2=0x7f060019;
        public static final int cooling_tower_heading3=0x7f060018;
        public static final int degreecel=0x7f06000d;
        public static final int dryer_heading=0x7f060022;
        public static final int economiser_heading=0x7f060021;
        public static final int electrical_system_heading=0x7f060016;
        public static final int electrical_utility_txt=0x7f06002b;
        public static final int email_tag=0x7f060028;
        public static final int energy_performance_assessment_title=0x7f060029;
        public static final int furnace_heading=0x7f060020;
        public static final int heat_exchanger_heading=0x7f06001f;
        public static final int hvac_heading=0x7f060015;
        public static final int kWhannummsquare=0x7f06000a;
        public static final int kgmcube=0x7f060004;
        public static final int kgpercmsquare=0x7f060003;
        public static final int kwmcubeperhr=0x7f060009;
        public static final int lighting_system_heading=0x7f060014;
        public static final int luxwmsquare=0x7f06000c;
        public static final int mcube=0x7f060005;
        public static final int mcubeperhr=0x7f060008;
        public static final int mcubepermin=0x7f060007;
        public static final int motor_heading=0x7f060017;
        public static final int msquare=0x7f060006;
        public static final int phone_tag=0x7f060027;
        public static final int pump1_heading=0x7f060011;
        public static final int pump2_heading=0x7f060012;
        public static final int pump3_heading=0x7f060013;
        public static final int thermal_utility_txt=0x7f06002a;
        public static final int thermic_fluid_heater_heading=0x7f06001e;
        public static final int vam1_heading=0x7f06001c;
        public static final int vam2_heading=0x7f06001d;
        public static final int whmsquare=0x7f06000b;
    }
    public static final class style {
        public static final int ActionBarStyle=0x7f080002;
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
    }
    public static final class styleable {
        /** Attributes that can be used with a PagerSlidingTabStrip.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #PagerSlidingTabStrip_pstsIndicatorColor com.dalrarix:pstsIndicatorColor}</code></td><td> </td></tr>
           <tr><td><code>{@link #PagerSlidingTabStrip_pstsUnderlineColor com.dalrarix:pstsUnderlineColor}</code></td><td> </td></tr>
           <tr><td><code>{@link #PagerSlidingTabStrip_pstsDividerColor com.dalrarix:pstsDividerColor}</code></td><td> </td></tr>
           <tr><td><code>{@link #PagerSlidingTabStrip_pstsIndicatorHeight com.dalrarix:pstsIndicatorHeight}</code></td><td> </td></tr>
           <tr><td><code>{@link #PagerSlidingTabStrip_pstsUnderlineHeight com.dalrarix:pstsUnderlineHeight}</code></td><td> </td></tr>
           <tr><td><code>{@link #PagerSlidingTabStrip_pstsDividerPadding com.dalrarix:pstsDividerPadding}</code></td><td> </td></tr>
           <tr><td><code>{@link #PagerSlidingTabStrip_pstsTabPaddingLeftRight com.dalrarix:pstsTabPaddingLeftRight}</code></td><td> </td></tr>
           <tr><td><code>{@link #PagerSlidingTabStrip_pstsScrollOffset com.dalrarix:pstsScrollOffset}</code></td><td> </td></tr>
           <tr><td><code>{@link #PagerSlidingTabStrip_pstsTabBackground com.dalrarix:pstsTabBackground}</code></td><td> </td></tr>
           <tr><td><code>{@link #PagerSlidingTabStrip_pstsShouldExpand com.dalrarix:pstsShouldExpand}</code></td><td> </td></tr>
           <tr><td><code>{@link #PagerSlidingTabStrip_pstsTextAllCaps com.dalrarix:pstsTextAllCaps}</code></td><td> </td></tr>
           </table>
           @see #PagerSlidingTabStrip_pstsDividerColor
           @see #PagerSlidingTabStrip_pstsDividerPadding
           @see #PagerSlidingTabStrip_pstsIndicatorColor
           @see #PagerSlidingTabStrip_pstsIndicatorHeight
           @see #PagerSlidingTabStrip_pstsScrollOffset
           @see #PagerSlidingTabStrip_pstsShouldExpand
           @see #PagerSlidingTabStrip_pstsTabBackground
           @see #PagerSlidingTabStrip_pstsTabPaddingLeftRight
           @see #PagerSlidingTabStrip_pstsTextAllCaps
           @see #PagerSlidingTabStrip_pstsUnderlineColor
           @see #PagerSlidingTabStrip_pstsUnderlineHeight
         */
        public static final int[] PagerSlidingTabStrip = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a
        };
        /**
          <p>This symbol is the offset where the {@link com.dalrarix.R.attr#pstsDividerColor}
          attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
          @attr name com.dalrarix:pstsDividerColor
        */
        public static final int PagerSlidingTabStrip_pstsDividerColor = 2;
        /**
          <p>This symbol is the offset where the {@link com.dalrarix.R.attr#pstsDividerPadding}
          attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
          @attr name com.dalrarix:pstsDividerPadding
        */
        public static final int PagerSlidingTabStrip_pstsDividerPadding = 5;
        /**
          <p>This symbol is the offset where the {@link com.dalrarix.R.attr#pstsIndicatorColor}
          attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
          @attr name com.dalrarix:pstsIndicatorColor
        */
        public static final int PagerSlidingTabStrip_pstsIndicatorColor = 0;
        /**
          <p>This symbol is the offset where the {@link com.dalrarix.R.attr#pstsIndicatorHeight}
          attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
          @attr name com.dalrarix:pstsIndicatorHeight
        */
        public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 3;
        /**
          <p>This symbol is the offset where the {@link com.dalrarix.R.attr#pstsScrollOffset}
          attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
          @attr name com.dalrarix:pstsScrollOffset
        */
        public static final int PagerSlidingTabStrip_pstsScrollOffset = 7;
        /**
          <p>This symbol is the offset where the {@link com.dalrarix.R.attr#pstsShouldExpand}
          attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
          @attr name com.dalrarix:pstsShouldExpand
        */
        public static final int PagerSlidingTabStrip_pstsShouldExpand = 9;
        /**
          <p>This symbol is the offset where the {@link com.dalrarix.R.attr#pstsTabBackground}
          attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
          @attr name com.dalrarix:pstsTabBackground
        */
        public static final int PagerSlidingTabStrip_pstsTabBackground = 8;
        /**
          <p>This symbol is the offset where the {@link com.dalrarix.R.attr#pstsTabPaddingLeftRight}
          attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
          @attr name com.dalrarix:pstsTabPaddingLeftRight
        */
        public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 6;
        /**
          <p>This symbol is the offset where the {@link com.dalrarix.R.attr#pstsTextAllCaps}
          attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
          @attr name com.dalrarix:pstsTextAllCaps
        */
        public static final int PagerSlidingTabStrip_pstsTextAllCaps = 10;
        /**
          <p>This symbol is the offset where the {@link com.dalrarix.R.attr#pstsUnderlineColor}
          attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
          @attr name com.dalrarix:pstsUnderlineColor
        */
        public static final int PagerSlidingTabStrip_pstsUnderlineColor = 1;
        /**
          <p>This symbol is the offset where the {@link com.dalrarix.R.attr#pstsUnderlineHeight}
          attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
          @attr name com.dalrarix:pstsUnderlineHeight
        */
        public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 4;
    };
}
