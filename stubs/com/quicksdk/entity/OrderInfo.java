/*
 * Stand-in for QuickSDK's order: it keeps the fields that the game sets, in order.
 */
package com.quicksdk.entity;

import java.util.LinkedHashMap;
import java.util.Map;

public class OrderInfo {
	private final Map<String, Object> mFields = new LinkedHashMap<>();

	public void setCpOrderID(String value) { mFields.put("cpOrderID", value); }
	public void setGoodsID(String value) { mFields.put("goodsID", value); }
	public void setGoodsName(String value) { mFields.put("goodsName", value); }
	public void setGoodsDesc(String value) { mFields.put("goodsDesc", value); }
	public void setCount(int value) { mFields.put("count", value); }
	public void setAmount(double value) { mFields.put("amount", value); }
	public void setPrice(double value) { mFields.put("price", value); }
	public void setExtrasParams(String value) { mFields.put("extrasParams", value); }
	public void setCallbackUrl(String value) { mFields.put("callbackUrl", value); }

	public String getCpOrderID() { return (String) mFields.get("cpOrderID"); }

	@Override
	public String toString() {
		return mFields.toString();
	}
}
