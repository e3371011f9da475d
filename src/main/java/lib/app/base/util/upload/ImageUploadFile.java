package lib.app.base.util.upload;

import com.calvera.baselibrary.engine.net.progress.UploadImageTask;

import java.io.File;

/**
 * An image file to upload with PostEngine.uploadData, scaled within maxWidth / maxHeight first.
 */
public class ImageUploadFile extends UploadImageTask {

    public ImageUploadFile(File file) {
        this.file = file;
    }

    public String getPath() {
        return file.getPath();
    }
}
