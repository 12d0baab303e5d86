package com.quexin.pickmedialib;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for pickmedialib (not served): what a pick asks for. The library's own picker screen is
 * replaced by the platform's document picker, which is asked for pictures.
 */
public class PickerMediaParameter {
    int min = 1;
    int max = 1;
    int requestCode;
    final List<MediaModel> pickerData = new ArrayList<>();

    /** Pictures are all that this stand-in picks. */
    public PickerMediaParameter picture() {
        return this;
    }

    public PickerMediaParameter min(int min) {
        this.min = min;
        return this;
    }

    public PickerMediaParameter max(int max) {
        this.max = max;
        return this;
    }

    public PickerMediaParameter requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /** The selection so far; the result holds it before the new picks. */
    public PickerMediaParameter pickerData(List<MediaModel> data) {
        if (data != null) pickerData.addAll(data);
        return this;
    }
}
