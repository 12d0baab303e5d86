package com.quexin.pickmedialib;

import java.util.List;

/** Stand-in for pickmedialib (not served): the answer of a pick. */
public class PickerMediaResutl {
    private final boolean picker;
    private final int requestCode;
    private final List<MediaModel> resultData;

    PickerMediaResutl(boolean picker, int requestCode, List<MediaModel> resultData) {
        this.picker = picker;
        this.requestCode = requestCode;
        this.resultData = resultData;
    }

    /** True when the user picked and the count lies within the parameter's min..max. */
    public boolean isPicker() {
        return picker;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public List<MediaModel> getResultData() {
        return resultData;
    }
}
