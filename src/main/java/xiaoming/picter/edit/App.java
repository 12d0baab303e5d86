package xiaoming.picter.edit;

import android.app.Application;
import android.os.Environment;

import java.io.File;

public class App extends Application {
    private static App context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    public static App getContext() {
        return context;
    }

    /**
     * The folder, in the public pictures folder, where the results are saved; made when missing.
     */
    public String getImgPath() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), getString(R.string.app_name));
        dir.mkdirs();
        return dir.getPath();
    }
}
