// Stand-in for the ad layer (com.brarefen.basecore): page keys for CoreManager.showOnResume.
package com.brarefen.basecore;

public enum PageKey {PAGE_SCHEDULE, PAGE_NOTE}
