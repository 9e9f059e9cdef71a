/*
 * Stores stats logs as files in one directory and rotates them into up to 20 upload_N.txt slots.
 * moveStoresToUpload renames every file ending in store.txt into the next free slot. An upload
 * then calls markUploading, which renames a file to name.tmp, then read, which returns that .tmp's
 * text, and then either remove, which deletes the .tmp, or resume, which renames it back. read,
 * remove and resume only see files already marked. The instance methods return false, null or an
 * empty list when directory is null.
 */
package app.ads4;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StoreFileCache implements StatsManager.LogStore {
    public String directory;

    public String storeFilePath;

    /**
     * true gives dir/store.txt, while false with sdkName "sdk" gives dir/sdk_store.txt.
     */
    public StoreFileCache(boolean feedShaFeatureOff, String sdkName, String extPath) {
        this.directory = extPath;

        if (feedShaFeatureOff) {
            storeFilePath = this.directory + File.separator + "store.txt";
        } else {
            storeFilePath = this.directory + File.separator + sdkName + "_" + "store.txt";
        }
    }

    public final List<File> listStoreFiles() {
        if (directory == null) {
            return new ArrayList();
        }
        File dir = new File(directory);
        ArrayList storeFiles = new ArrayList();
        // A missing or unreadable directory yields an empty list.
        File[] subs = dir.exists() ? dir.listFiles() : null;
        if (subs != null) {

            for (File item : subs) {
                // The suffix test matches both the plain and the prefixed store names.
                if (item.getName().endsWith("store.txt")) {
                    storeFiles.add(item);
                }
            }
        }

        return storeFiles;
    }

    public static File getUploadFile(String mainExternalDirectory) {
        int uploadFileLimit = 20;
        File uploadFile = null;

        int index;
        // Picks the lowest free index: with upload_0 and upload_1 present it returns upload_2
        // without creating it.
        for (index = 0; index < uploadFileLimit; ++index) {
            uploadFile = new File(mainExternalDirectory + File.separator + String.format("%s_%d.txt", new Object[]{"upload", Integer.valueOf(index)}));
            if (!uploadFile.exists()) {
                break;
            }
        }

        // All upload slots are taken: drop the oldest one and shift the others down.
        if (index >= uploadFileLimit) {
            uploadFile = new File(mainExternalDirectory + File.separator + String.format("%s_%d.txt", new Object[]{"upload", Integer.valueOf(0)}));
            // Slot 0 holds the oldest upload, so its data is lost here.
            uploadFile.delete();

            for (index = 1; index < uploadFileLimit; ++index) {
                File source = new File(mainExternalDirectory + File.separator + String.format("%s_%d.txt", new Object[]{"upload", Integer.valueOf(index)}));
                File target = new File(mainExternalDirectory + File.separator + String.format("%s_%d.txt", new Object[]{"upload", Integer.valueOf(index - 1)}));

                if (source.exists()) {
                    boolean ret = source.renameTo(target);
                    if (!ret) {
                        Log.e("Stats DiskLog", "rename: " + source.getName() + " failed.");
                    }
                }
            }

            // Slot 19 is now free for the caller to rename into.
            uploadFile = new File(mainExternalDirectory + File.separator + String.format("%s_%d.txt", new Object[]{"upload", Integer.valueOf(19)}));
        }

        return uploadFile;
    }

    @Override
    public final boolean resume(String aesContents) {
        if (directory == null) {
            return false;
        } else {
            String filePath = directory + File.separator + aesContents;
            File file = new File(filePath);
            File tempFile = new File(filePath + ".tmp");
            // Renaming back lets a later markUploading find the file again; if that fails, the
            // data goes to a new upload slot rather than staying as .tmp.
            boolean success = tempFile.renameTo(file);
            if (!success) {
                File uploadFile = getUploadFile(directory);
                success = tempFile.renameTo(uploadFile);
                uploadFile.getName();
            }

            return success;
        }
    }

    @Override
    public final boolean markUploading(String aesContents) {
        if (directory == null) {
            return false;
        } else {
            String string = directory + File.separator + aesContents;
            File encryptedItem = new File(string);
            File unencryptedItem = new File(string + ".tmp");
            // A false result means the file was not marked, e.g. when it does not exist.
            return encryptedItem.renameTo(unencryptedItem);
        }
    }

    @Override
    public final String read(String fileName) {
        if (directory == null) {
            return null;
        } else {
            String string = directory + File.separator + fileName;
            File tempFile = new File(string + ".tmp");

            try {
                // Reads the whole .tmp file with the default charset; a missing file throws an
                // IOException and yields null.
                return new String(java.nio.file.Files.readAllBytes(tempFile.toPath()), Charset.defaultCharset());
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    @Override
    public final boolean remove(String aesContents) {
        if (directory == null) {
            return false;
        } else {
            String targetFile = directory + File.separator + aesContents;
            File file = new File(targetFile + ".tmp");
            // Only the .tmp copy is deleted, so a file never passed to markUploading is left in
            // place.
            boolean success = file.delete();

            return success;
        }
    }

    public final boolean moveStoresToUpload() {
        if (directory == null) {
            return false;
        } else {
            boolean result = false;

            try {
                Iterator hintsList = (listStoreFiles()).iterator();

                while (hintsList.hasNext()) {
                    File item = (File) hintsList.next();
                    boolean moved = false;
                    if (directory != null && item.exists()) {
                        File renamedFile = getUploadFile(directory);
                        item.getName();
                        renamedFile.getName();
                        // Each store file takes the next free slot, so with all 20 slots taken the
                        // oldest upload is dropped.
                        moved = item.renameTo(renamedFile);
                    }

                    if (moved) {
                        // The result is true if at least one file moved; an exception ends the
                        // loop but keeps the earlier moves.
                        result = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return result;
        }
    }
}
