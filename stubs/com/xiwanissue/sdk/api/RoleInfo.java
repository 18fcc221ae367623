/* Stand-in for XiWan's channel SDK (XwSDK), which cannot be had here: not the real SDK. */
package com.xiwanissue.sdk.api;

public class RoleInfo {
	private String roleId, roleName, roleLevel, serverId, serverName;

	public void setRoleId(String roleId) { this.roleId = roleId; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
	public void setServerId(String serverId) { this.serverId = serverId; }
	public void setServerName(String serverName) { this.serverName = serverName; }

	@Override
	public String toString() {
		return "roleId=" + roleId + " roleName=" + roleName + " roleLevel=" + roleLevel
				+ " serverId=" + serverId + " serverName=" + serverName;
	}
}
