// Stand-in for AndroidPicker's picker.FilePicker: a small working replacement on the platform's AlertDialog.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A dialog listing one folder, starting at the external storage root and titled with its path.
 * Tapping a folder enters it, and ".." goes back up as far as the root. In DIRECTORY mode only
 * folders are listed and confirm hands back the folder shown; in FILE mode tapping a file hands
 * back that file.
 */
public class FilePicker {

    public static final int DIRECTORY = 0;
    public static final int FILE = 1;

    private static final String UP = "..";

    private final Activity activity;
    private final int mode;
    private final File root = Environment.getExternalStorageDirectory();
    private File current = root;
    private final List<String> names = new ArrayList<>();
    private OnFilePickListener listener;

    public FilePicker(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    public void setOnFilePickListener(OnFilePickListener listener) {
        this.listener = listener;
    }

    public void show() {
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names);
        ListView list = new ListView(activity);
        list.setAdapter(adapter);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(current.getAbsolutePath())
                .setView(list)
                .setNegativeButton("取消", null);
        if (mode == DIRECTORY) {
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    pick(current);
                }
            });
        }
        final AlertDialog dialog = builder.create();
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String name = names.get(position);
                File file = UP.equals(name) ? current.getParentFile() : new File(current, name);
                if (file.isDirectory()) {
                    current = file;
                    list(adapter);
                    dialog.setTitle(current.getAbsolutePath());
                } else {
                    dialog.dismiss();
                    pick(file);
                }
            }
        });
        list(adapter);
        dialog.show();
    }

    /** Fills the list with the current folder's entries, sorted by name. */
    private void list(ArrayAdapter<String> adapter) {
        names.clear();
        if (!current.equals(root)) {
            names.add(UP);
        }
        File[] files = current.listFiles();
        List<String> entries = new ArrayList<>();
        if (files != null) {
            for (File file : files) {
                if (mode == FILE || file.isDirectory()) {
                    entries.add(file.getName());
                }
            }
        }
        Collections.sort(entries);
        names.addAll(entries);
        adapter.notifyDataSetChanged();
    }

    private void pick(File file) {
        if (listener != null) {
            listener.onFilePicked(file.getAbsolutePath());
        }
    }

    public interface OnFilePickListener {
        void onFilePicked(String currentPath);
    }
}
