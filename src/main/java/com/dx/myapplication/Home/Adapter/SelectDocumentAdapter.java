/*
 * Shows a list of FileBean entries as rows with a selection mark, a line of name, time and size,
 * and a coloured type badge, and lets the user toggle selection, open, rename or delete each file.
 * getLayoutView, InstantiationView, mCount and logic are the hooks this class fills in for
 * BaseListViewAdapter: the holder keeps the row's views and logic fills them and binds click
 * handlers for one position. Rename and delete change the file on disk first, and only on success
 * update both this adapter's list and the shared list in Constants, then redraw.
 * getPositionByLetter lets a letter index jump to the first matching row.
 */
package com.dx.myapplication.Home.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dx.myapplication.Base.BaseListViewAdapter;
import com.dx.myapplication.Bean.FileBean;
import com.dx.myapplication.Constants;
import com.dx.myapplication.Home.Activity.SelectDocumentActivity;
import com.dx.myapplication.Home.dialog.InquiryDialog;
import com.dx.myapplication.Home.dialog.InquiryDialog.InquiryConfirmListener;
import com.dx.myapplication.Home.dialog.RenameDialog;
import com.dx.myapplication.Home.dialog.RenameDialog.RenameListener;
import com.dx.myapplication.R;
import com.dx.myapplication.util.MessageDialog;

import java.io.File;
import java.util.List;

/**选择文档列表
    */
public class SelectDocumentAdapter extends BaseListViewAdapter{
    /**
     * Rename and delete also change the same entry in Constants.getConstants().getFiles(), which
     * holds the unfiltered list.
     */
    private List<FileBean> files;

    /**
     * The list is kept by reference, so entries added or removed by the caller show after the next
     * notifyDataSetChanged.
     */
    public SelectDocumentAdapter(Context context,List<FileBean> files) {
        super(context);
        this.files=files;
    }

    @Override
    public int getLayoutView() {
        return R.layout.home_item_select_document;
    }

    @Override
    public int mCount() {
        return files.size();
    }

    /**
     * Scans rows in order and returns the first index whose pinyin, upper-cased, starts with the
     * char whose code equals letter, or -1 if none does. For example, letter 66 matches a pinyin
     * of "bao" because 'b' becomes 'B'. Each entry's pinyin must be non-empty for charAt(0).
     */
    public int getPositionByLetter(int letter){      //ASCII码表  A--65   Z---90
        for (int i = 0; i < getCount(); i++) {
            if(files.get(i).getPinyin().toUpperCase().charAt(0)==letter)
                return i;
        }
        return -1;
    }

    /**
     * Called with a holder made by InstantiationView. Every handler captures position, so it acts
     * on the entry that row shows at bind time.
     */
    @Override
    public void logic(BaseListViewAdapter.ViewHolder h, View convertView, final int position) {
        SelectDocumentHolder holder=(SelectDocumentHolder) h;
        // The judge flag lives on the FileBean, so the mark survives row reuse while scrolling.
        holder.selectImage.setImageResource(files.get(position).getJudge()?R.drawable.img_ok:R.drawable.img_no);
        holder.fileNameText.setText(files.get(position).getFileName()+"  "+files.get(position).getTime()+"  "+files.get(position).getSize());
        // The badge is picked by the first of "txt", "doc", "xls" found anywhere in the file name,
        // not only in the extension. For example, "txt_notes.doc" gets the txt badge because txt
        // is tested first, and "a.docx" gets doc.
        if(files.get(position).getmFile().getName().indexOf("txt")!=-1){
            holder.iconText.setBackgroundColor(context.getResources().getColor(R.color.txt));
            holder.iconText.setText("txt");
        }
        else if(files.get(position).getmFile().getName().indexOf("doc")!=-1){
            holder.iconText.setBackgroundColor(context.getResources().getColor(R.color.word));
            holder.iconText.setText("doc");
        }
        else if(files.get(position).getmFile().getName().indexOf("xls")!=-1){
            holder.iconText.setBackgroundColor(context.getResources().getColor(R.color.xls));
            holder.iconText.setText("xls");
        }
        // Flips the entry's flag and redraws all rows so the mark updates.
        holder.selectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                files.get(position).setJudge(!files.get(position).getJudge());
                notifyDataSetChanged();
            }
        });
        // The context must be a SelectDocumentActivity, or the cast throws.
        holder.checkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SelectDocumentActivity)context).openFile(files.get(position).getmFile().getPath());
            }
        });
        holder.commentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog reads the current name through getName and passes the entered name to
                // onRename.
                new RenameDialog(context,new RenameListener() {
                    @Override
                    public void onRename(String name) {
                        File mFile=files.get(position).getmFile();
                        // dir is the path up to where the name first appears. For example,
                        // "/sd/a.txt" gives "/sd/".
                        String dir=mFile.getPath().substring(0, mFile.getPath().indexOf(mFile.getName()));
                        // The extension runs from the first dot, so the name must contain one. For
                        // example, "a.b.txt" gives ".b.txt", and the new name "c" then gives
                        // "/sd/c.b.txt".
                        String extension=mFile.getName().substring(mFile.getName().indexOf("."),mFile.getName().length());

                        File newFile=new File(dir+name+extension);
                        // On failure, neither list is touched.
                        if(mFile.renameTo(newFile)){//运行代码更改文件名
                            // The same bean is found in the shared list by indexOf, so it must be
                            // present there.
                            Constants.getConstants().getFiles().get(Constants.getConstants().getFiles().indexOf(files.get(position))).setmFile(newFile);
                            // The stored name is the new file name up to its first dot. For
                            // example, "c.b.txt" gives "c".
                            Constants.getConstants().getFiles().get(Constants.getConstants().getFiles().indexOf(files.get(position))).setFileName(newFile.getName().substring(0,newFile.getName().indexOf(".")));
                            files.get(position).setmFile(newFile);
                            files.get(position).setFileName(newFile.getName().substring(0,newFile.getName().indexOf(".")));
                            notifyDataSetChanged();
                            new MessageDialog(context).setMessage(false,"修改成功").show();
                        }else{
                            new MessageDialog(context).setMessage(false,"修改失败").show();
                        }
                    }
                    @Override
                    public String getName() {
                        return files.get(position).getFileName();
                    }
                }).show();
            }
        });
        holder.scText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InquiryDialog(context,"是否删除", new InquiryConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The file is removed from disk first. List entries are removed only on
                        // success, first from the shared list and then from this one.
                        if(files.get(position).getmFile().delete()){
                            // Removal from the shared list is by object, through equals, while the
                            // next line removes from this list by index.
                            Constants.getConstants().getFiles().remove(files.get(position));
                            files.remove(position);
                            notifyDataSetChanged();
                            new MessageDialog(context).setMessage(false,"删除成功").show();
                        }else{
                            new MessageDialog(context).setMessage(false,"删除失败").show();
                        }
                    }
                }).show();
            }
        });
    }

    @Override
    public ViewHolder InstantiationView(View view) {
        // Looks up each row view once and keeps it in the holder, so logic does no lookups.
        SelectDocumentHolder holder=new SelectDocumentHolder();
        holder.selectView=view.findViewById(R.id.XzView);
        holder.selectImage=(ImageView)view.findViewById(R.id.SingleChoiceImg);
        holder.fileNameText=(TextView)view.findViewById(R.id.FileNameText);
        holder.checkText=(TextView)view.findViewById(R.id.CkText);
        holder.commentText=(TextView)view.findViewById(R.id.CmmText);
        holder.scText=(TextView)view.findViewById(R.id.ScText);
        holder.iconText=(TextView)view.findViewById(R.id.IcoText);
        return holder;
    }

    /**
     * Holds one row's views. The field names follow the layout ids found in InstantiationView.
     */
    public class SelectDocumentHolder extends ViewHolder{
        View selectView;
        ImageView selectImage;
        TextView fileNameText;
        TextView checkText;
        TextView commentText;
        TextView scText;
        TextView iconText;
    }

}
