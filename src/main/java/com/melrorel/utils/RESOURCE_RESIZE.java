/*
 * Resize modes for resources, with fromInt turning stored integer codes into constants.
 */
package com.melrorel.utils;

public enum  RESOURCE_RESIZE {
    NONE,
    DEFAULT,
    FIT_XY,
    CENTER_FIT,
    CENTER_INSIDE,
    HORIZONTAL,
    VERTICAL,
    ASPECT,
    GALLERY,
    CENTER_CROP,
    SELF;

    /**
     * Codes 1 to 6 map as listed and any other value, 0 included, gives NONE. The code is not the
     * ordinal: 3 gives CENTER_CROP, whose ordinal is 9. DEFAULT, ASPECT, GALLERY and SELF are
     * never returned here.
     */
    public static RESOURCE_RESIZE fromInt(int resId){
        switch(resId){
            case 1:
                return FIT_XY;
            case 2:
                return CENTER_FIT;
            case 3:
                return CENTER_CROP;
            case 4:
                return CENTER_INSIDE;
            case 5:
                return HORIZONTAL;
            case 6:
                return VERTICAL;
            default:
                return NONE;
        }
    }
}
