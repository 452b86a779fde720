/*
 * Maps asset names to integer ids and holds the file lists those ids index. Each IMG_ id is the
 * position of its file in imageNameStr, so the two must change together. SOUND_ and MUSIC_ ids
 * index SOUND_NAME and MUSIC_NAME the same way.
 */
package com.belreno.pak;

public interface PAK_ASSETS
{
	public int MUSIC_BGM=0;
	/**
	 * The values 0, 1 and 2 follow the order of SOUND_NAME: click_00.mp3, lose.mp3, star_1.mp3.
	 */
	public int SOUND_CLICK_00=0;
	public int SOUND_LOSE=1;
	public int SOUND_STAR_1=2;
	public int IMG_ABOUT=0;
	public int IMG_ADF=1;
	public int IMG_ANNIU14=2;
	public int IMG_CHA=3;
	public int IMG_DAOJISHI1=4;
	public int IMG_DAOJISHI2=5;
	public int IMG_DAOJISHI3=6;
	public int IMG_DAOJISHI4=7;
	public int IMG_DAOJISHI5=8;
	public int IMG_DYCJ=9;
	public int IMG_DYCXKS=10;
	public int IMG_DYGM=11;
	public int IMG_DYGM_S=12;
	public int IMG_DYJXYX=13;
	public int IMG_DYPGX=14;
	public int IMG_DYPZ=15;
	public int IMG_DYQE=16;
	public int IMG_DYQSDJ=17;
	public int IMG_DYSYG=18;
	public int IMG_DYTC=19;
	public int IMG_DYXJP=20;
	public int IMG_DYXL=21;
	public int IMG_DYXYGKTG=22;
	public int IMG_DYYGDJ=23;
	public int IMG_DYYX=24;
	public int IMG_DYYYKG=25;
	public int IMG_DYZTDB=26;
	public int IMG_FUHUOKUANG0=27;
	public int IMG_GAMEOVER=28;
	public int IMG_HELP=29;
	public int IMG_JINENG1=30;
	public int IMG_KUANG10=31;
	public int IMG_LOSE_BG=32;
	public int IMG_MORE=33;
	/**
	 * S1 to S11 follow the file list's text order, so s10 and s11 come right after s1.
	 */
	public int IMG_S1=34;
	public int IMG_S10=35;
	public int IMG_S11=36;
	public int IMG_S2=37;
	public int IMG_S3=38;
	public int IMG_S4=39;
	public int IMG_S5=40;
	public int IMG_S6=41;
	public int IMG_S7=42;
	public int IMG_S8=43;
	public int IMG_S9=44;
	public int IMG_SET=45;
	public int IMG_SHUIBO0=46;
	public int IMG_SOUND=47;
	public int IMG_STARTBUTTON=48;
	public int IMG_XINSHOU=49;
	public int IMG_XINSHOU_BG=50;
	public int IMG_XINSHOU_YUAN=51;
	public int IMG_YUGOU=52;
	/**
	 * The ten FISHNUM digits, then NUM_X and its ten digits, then the ten SHUZI digits take
	 * consecutive ids from 53 to 83.
	 */
	public int IMG_NUM_FISHNUM0=53;
	public int IMG_NUM_FISHNUM1=54;
	public int IMG_NUM_FISHNUM2=55;
	public int IMG_NUM_FISHNUM3=56;
	public int IMG_NUM_FISHNUM4=57;
	public int IMG_NUM_FISHNUM5=58;
	public int IMG_NUM_FISHNUM6=59;
	public int IMG_NUM_FISHNUM7=60;
	public int IMG_NUM_FISHNUM8=61;
	public int IMG_NUM_FISHNUM9=62;
	public int IMG_NUM_X=63;
	public int IMG_NUM_X0=64;
	public int IMG_NUM_X1=65;
	public int IMG_NUM_X2=66;
	public int IMG_NUM_X3=67;
	public int IMG_NUM_X4=68;
	public int IMG_NUM_X5=69;
	public int IMG_NUM_X6=70;
	public int IMG_NUM_X7=71;
	public int IMG_NUM_X8=72;
	public int IMG_NUM_X9=73;
	public int IMG_SHUZI00 = 74;
	public int IMG_SHUZI01 = 75;
	public int IMG_SHUZI02 = 76;
	public int IMG_SHUZI03 = 77;
	public int IMG_SHUZI04 = 78;
	public int IMG_SHUZI05 = 79;
	public int IMG_SHUZI06 = 80;
	public int IMG_SHUZI07 = 81;
	public int IMG_SHUZI08 = 82;
	public int IMG_SHUZI09 = 83;
	public int IMG_DJGM = 84;
	public int IMG_DYBZ = 85;
	public int IMG_GUANYU = 86;
	public int IMG_KAIJIBG = 87;
	/**
	 * Equals the length of imageNameStr (88 entries) and is one past the last id, 87.
	 */
	public int IMG_LEN = 88;
	/**
	 * Folder prefixes, one per asset kind; the matching *_NAME arrays below list that folder's
	 * files and are empty where none are listed.
	 */
	String DATABASE_PATH="database/";
	String DATABIN_PATH="dataBin/";
	String DATAMAP_PATH="dataMap/";
	String DATAPARTICAL_PATH="dataPartical/";
	String DATAUI_PATH="dataUI/";
	String MUSIC_PATH="music/";
	String SOUND_PATH="sound/";
	String SPINE_PATH="spine/";
	String SPX2011_PATH="spx2011/";
	public boolean isDebugMode=true;
	String[]DATABASE_NAME=new String[]{
	};
	String[]DATABIN_NAME=new String[]{
	};
	String[]DATAMAP_NAME=new String[]{
	};
	String[]DATAPARTICAL_NAME=new String[]{
	};
	String[]DATAUI_NAME=new String[]{
	};
	String[]MUSIC_NAME=new String[]{
		"bgm.mp3",
	};
	String[]SOUND_NAME=new String[]{
		"click_00.mp3",
		"lose.mp3",
		"star_1.mp3",
	};
	String[]SPINE_NAME=new String[]{
	};
	String[]SPX2011_NAME=new String[]{
	};
	/**
	 * Each row holds a start id, an end id and a pack name. Each end equals the next row's start,
	 * so the rows read as half-open ranges: 0 to 52 in fishingplaying, 53 to 83 in num, and the
	 * two 53,53 rows cover no ids.
	 */
	String[][]packNameStr=new String[][]{
			{"0","53","fishingplaying"},
			{"53","53","imagePartical"},
			{"53","53","imagePartical_jpg"},
			{"53","84","num"},
	};
	/**
	 * The order here defines the IMG_ ids: entry 34 is s1.png for IMG_S1, and entry 87 is
	 * kaijibg.jpg for IMG_KAIJIBG.
	 */
	String[] imageNameStr = new String[] { "about.png", "adf.png",
		"anniu14.png", "cha.png", "daojishi1.png", "daojishi2.png",
		"daojishi3.png", "daojishi4.png", "daojishi5.png", "dycj.jpg",
		"dycxks.png", "dygm.png", "dygm_s.png", "dyjxyx.png", "dypgx.png",
		"dypz.png", "dyqe.png", "dyqsdj.png", "dysyg.png", "dytc.png",
		"dyxjp.png", "dyxl.png", "dyxygktg.png", "dyygdj.png", "dyyx.jpg",
		"dyyykg.png", "dyztdb.png", "fuhuokuang0.png", "gameover.png",
		"help.png", "jineng1.png", "kuang10.png", "lose_bg.png", "more.png",
		"s1.png", "s10.png", "s11.png", "s2.png", "s3.png", "s4.png",
		"s5.png", "s6.png", "s7.png", "s8.png", "s9.png", "set.png",
		"shuibo0.png", "sound.png", "startbutton.png", "xinshou.png",
		"xinshou_bg.png", "xinshou_yuan.png", "yugou.png",
		"num_fishnum0.png", "num_fishnum1.png", "num_fishnum2.png",
		"num_fishnum3.png", "num_fishnum4.png", "num_fishnum5.png",
		"num_fishnum6.png", "num_fishnum7.png", "num_fishnum8.png",
		"num_fishnum9.png", "num_x.png","num_x0.png", "num_x1.png",
		"num_x2.png", "num_x3.png", "num_x4.png", "num_x5.png",
		"num_x6.png", "num_x7.png", "num_x8.png", "num_x9.png",
		"shuzi00.png", "shuzi01.png", "shuzi02.png", "shuzi03.png",
		"shuzi04.png", "shuzi05.png", "shuzi06.png", "shuzi07.png",
		"shuzi08.png", "shuzi09.png", "djgm.png", "dybz.png","guanyu.png","kaijibg.jpg" };

}
