// Stand-in for the social sign-in client's game identity interface (a sign-in service is not
// rebuilt here).
package com.draviren.centralizedsocial.utils;

public interface ConfigInterface {
	String getGameCode();

	String getFBAppTitle();

	String getFBAppUrl();

	String getFBAppName();

	float getAppVersion();

	String getGameId();

	String getFacebookAppId();
}
