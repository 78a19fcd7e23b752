/*
 * Reads a named file from the app's bundled assets into one string, line by line. It keeps the
 * result in the public content field as well as returning it, and takes the asset manager from the
 * Context given at construction.
 */
package app.storage;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetReader {
    public Context context;
    public String content;

    public AssetReader(Context context) {
        this.context = context;
    }

    /**
     * Each line gets a trailing newline, so an asset with the two lines "a" and "b" yields
     * "a\nb\n", and an empty asset yields "".
     */
    public String readAsset(String name) {
        InputStream input = null;
        BufferedReader buffreader = null;
        String temp = "";

        try {
            input = context.getAssets().open(name);
            buffreader = new BufferedReader(new InputStreamReader(input));
            String line;

            while ((line = buffreader.readLine()) != null) {
                temp += line + "\n";
            }
            buffreader.readLine();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (buffreader != null) buffreader.close();
                if (input != null) input.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // On IOException, whatever was read so far is returned.
        content = temp;
        return content;
    }
}
