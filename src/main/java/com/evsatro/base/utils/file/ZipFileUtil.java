package com.evsatro.base.utils.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipInputStream;

/**
 * Reads a downloaded web resource: a file as it is, or the first entry of a zip archive.
 */
public class ZipFileUtil {

    private ZipFileUtil() {
    }

    /**
     * The content of the file at path, or null when there is none.
     */
    public static InputStream getInputStream(String path) throws IOException {
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        if (!path.endsWith(".zip")) {
            return new FileInputStream(file);
        }
        ZipInputStream zip = new ZipInputStream(new FileInputStream(file));
        try {
            if (zip.getNextEntry() == null) {
                zip.close();
                return null;
            }
        } catch (IOException e) {
            zip.close();
            throw e;
        }
        return zip;
    }
}
