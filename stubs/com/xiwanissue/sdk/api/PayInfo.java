/* Stand-in for XiWan's channel SDK (XwSDK), which cannot be had here: not the real SDK. */
package com.xiwanissue.sdk.api;

public class PayInfo {
	private int price;
	private String orderId, serverId, serverName, roleId, roleName, roleLevel, ext;

	public void setPrice(int price) { this.price = price; }
	public void setOrderId(String orderId) { this.orderId = orderId; }
	public void setServerId(String serverId) { this.serverId = serverId; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
	public void setExt(String ext) { this.ext = ext; }

	@Override
	public String toString() {
		return "price=" + price + " orderId=" + orderId + " serverId=" + serverId + " serverName=" + serverName
				+ " roleId=" + roleId + " roleName=" + roleName + " roleLevel=" + roleLevel + " ext=" + ext;
	}
}
