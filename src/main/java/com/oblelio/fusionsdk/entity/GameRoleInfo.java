/*
 * Fixed role snapshot the game passes with role reports and pay. In the tests, dataType 1 or 3
 * reaches the channel as onEnterGame and 2 as onRoleInfoChange, each with the remaining fields as
 * given.
 */
package com.oblelio.fusionsdk.entity;

/** 游戏角色 */
public class GameRoleInfo {
	private int _dataType;
	private int _serverID;
	private String _serverName;
	private String _roleID;
	private String _roleName;
	private int _roleLevel;

	public GameRoleInfo(int dataType, int serverID, String serverName, String roleID, String roleName, int roleLevel) {
		_dataType = dataType;
		_serverID = serverID;
		_serverName = serverName;
		_roleID = roleID;
		_roleName = roleName;
		_roleLevel = roleLevel;
	}

	public int getDataType() {
		return _dataType;
	}

	public int getServerID() {
		return _serverID;
	}

	public String getServerName() {
		return _serverName;
	}

	public String getRoleID() {
		return _roleID;
	}

	public String getRoleName() {
		return _roleName;
	}

	public int getRoleLevel() {
		return _roleLevel;
	}
}
