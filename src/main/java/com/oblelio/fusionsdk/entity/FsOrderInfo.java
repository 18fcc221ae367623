/*
 * Fixed pair of bill number and amount. JyApiManager sends the amount through String.valueOf, so
 * 6f travels as "6.0".
 */
package com.oblelio.fusionsdk.entity;

/** 订单 */
public class FsOrderInfo {
	private String _fsBillNo;
	private float _payMoney;

	public FsOrderInfo(String fsBillNo, float payMoney) {
		_fsBillNo = fsBillNo;
		_payMoney = payMoney;
	}

	public String getFsBillNo() {
		return _fsBillNo;
	}

	public float getPayMoney() {
		return _payMoney;
	}
}
