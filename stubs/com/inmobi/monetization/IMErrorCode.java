// Stand-in for InMobi's error codes (an ad service, not here).
package com.inmobi.monetization;

public enum IMErrorCode { INVALID_REQUEST }
