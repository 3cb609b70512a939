// Stand-in for the ad layer (com.brarefen.basecore): page positions for CoreManager.onPageResume.
package com.brarefen.basecore;

public enum PagePosition {MAIN_MY, MAIN_ONE}
