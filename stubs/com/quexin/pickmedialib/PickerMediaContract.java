/*
 * In this stub parseResult reads the context and parameter that createIntent stores, so
 * createIntent must run first. Earlier picks lead the result, and picked is true only when the
 * total is within min..max.
 */
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for pickmedialib (not served): opens the platform's document picker for pictures and
 * answers with the given selection followed by the picked files.
 */
public class PickerMediaContract extends ActivityResultContract<PickerMediaParameter, PickerMediaResutl> {
    private Context context;
    private PickerMediaParameter parameter;

    @Override
    public Intent createIntent(Context context, PickerMediaParameter input) {
        this.context = context.getApplicationContext();
        parameter = input;
        return new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, input.max > 1);
    }

    @Override
    public PickerMediaResutl parseResult(int resultCode, Intent intent) {
        List<MediaModel> data = new ArrayList<>(parameter.pickerData);
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return new PickerMediaResutl(false, parameter.requestCode, data);
        }
        try {
            ClipData clip = intent.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    data.add(MediaModel.of(context, clip.getItemAt(i).getUri()));
                }
            } else if (intent.getData() != null) {
                data.add(MediaModel.of(context, intent.getData()));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        boolean picked = data.size() >= parameter.min && data.size() <= parameter.max;
        return new PickerMediaResutl(picked, parameter.requestCode, data);
    }
}
