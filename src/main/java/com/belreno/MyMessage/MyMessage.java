/*
 * Declares the billing item ids and the operations an implementation must provide: more-games,
 * exit, music state, billing checks and SMS purchase dialogs, whose key arguments take these ids.
 */
package com.belreno.MyMessage;

public interface MyMessage
{
	//购买编号
	public static final int 	Billing_大金币礼包 =2;
	public static final int 	Billing_豪华金币礼包 =3;
	public static final int 	Billing_小珍珠礼包 =4;
	public static final int 	Billing_大珍珠礼包 =5;
	public static final int 	Billing_豪华珍珠礼包 =6;
	public static final int 	Billing_增加体力 =7;
	public static final int 	Billing_复活 =8;
	public static final int 	Billing_静止风暴 =9;
	public static final int 	Billing_泡泡攻击 =10;
	public static final int 	Billing_获得巨无霸 =11;
	public static final int 	Billing_获取技能_x5 =12;
	public static final int 	Billing_获取技能_x3 =13;
	
	/**
	 * Declared last but holding the lowest values, these two make the ids run 0 through 13 with no
	 * gaps or repeats.
	 */
	public static final int 	Billing_小金币礼包 =1;
	public static final int     Billing_激活游戏 =0;

	public void toMore();
	public void exit();
	public boolean isMusicEnabled(); 
	public boolean isBilling(int key); 
	public void smsInit(final Object object); 
	public void sendSMS(int key);
	void addSmsDialog(final int key, final boolean isAutoSend,final boolean isActivate);
}
