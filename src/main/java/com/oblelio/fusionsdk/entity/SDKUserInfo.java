/*
 * Type returned by IAdapter.queryUserInfo; it carries no fields.
 */
package com.oblelio.fusionsdk.entity;

public class SDKUserInfo {
}
