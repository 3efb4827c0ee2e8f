/*
 * Lists the .txt books in the Readfun/books folder on external storage and opens or deletes them.
 * onCreate sets up the header, footer and a bottom delete button; initBookList then scans booksDir
 * into fileNames and filePaths for LocalFileAdapter. Clicks, long clicks and the context menu go
 * to listener classes built with this activity. Deletion runs in the listeners of the confirmation
 * dialogs. openBook picks an encoding from the file's first bytes, stores it in ReaderSettings and
 * starts ReadBookActivity with the path.
 */
package com.dordevio.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.dordevio.R;
import com.dordevio.adapter.LocalFileAdapter;
import com.dordevio.reader.ReaderSettings;
import com.dordevio.util.BookFileReader;
import com.dordevio.util.EncodingDetector;
import com.dordevio.util.StorageHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyDownLoadActivity extends MainActivity
{

    int selectedPosition = 0;

    private List<String> fileNames = null;

    private Bundle extras;

    List<String> filePaths = null; // 完整的文件路径。

    /**
     * Built once when the activity object is constructed: the external storage root plus
     * /Readfun/books.
     */
    String booksDir = new StringBuilder(
            Environment.getExternalStorageDirectory().getAbsolutePath()).append(
            "/Readfun/books").toString();
    private ListView bookList = null;

    private BookFileReader bookReader;

    private String encodingName;

    File pendingFile;

    /**
     * 扫描目录下的文件
     * 
     * @param directory
     *            指定目录
     */
    void loadBookList(String directory)
    {
        fileNames = new ArrayList<String>();
        filePaths = new ArrayList<String>();

        File[] arrayOfFile = new File(directory).listFiles();
        if (arrayOfFile != null)
        {
            int length = arrayOfFile.length;
            for (int i = 0; i < length; i++)
            {
                File localFile = arrayOfFile[i];
                // Keeps a name only if it splits into exactly two dot-separated parts and the
                // second is txt, ignoring case. novel.TXT and .txt pass; a.b.txt (three parts) and
                // novel.txt.bak are skipped.
                if ((localFile.getName().split("\\.").length != 2)
                        || (!localFile.getName().split("\\.")[1].equalsIgnoreCase(
                                "txt")))
                    continue;
                fileNames.add(localFile.getName());
                filePaths.add(localFile.getPath());
            }

            // 排序
            Collections.sort(fileNames, String.CASE_INSENSITIVE_ORDER);
            Collections.sort(filePaths, String.CASE_INSENSITIVE_ORDER);
        }

        bookList.setAdapter(new LocalFileAdapter(this, fileNames, filePaths));
    }

    /**
     * Reads up to 400 bytes as the sample for EncodingDetector. If opening or reading throws, the
     * exception is only printed and detection still runs on whatever the buffer holds.
     */
    final void openBook(String filePath)
    {
        final byte[] arrayOfByte = new byte[400];
        try
        {
            this.bookReader = new BookFileReader(filePath);
            this.bookReader.read(arrayOfByte);
            this.bookReader.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        final EncodingDetector encodingDetector = new EncodingDetector();
        // detect returns an index into EncodingDetector.ENCODINGS. The name goes into the static
        // ReaderSettings.encoding, and pageStart is reset to 0 before the reader starts.
        this.encodingName = EncodingDetector.ENCODINGS[encodingDetector
                .detect(arrayOfByte)];
        ReaderSettings.encoding = this.encodingName;
        ReaderSettings.pageStart = 0;

        final Intent intent = new Intent(this, ReadBookActivity.class);
        // The full path travels to ReadBookActivity under the fileName key.
        this.extras = new Bundle();
        this.extras.putString("fileName", filePath);
        intent.putExtras(this.extras);
        this.startActivity(intent);
    }

    /**
     * StorageHelper.prepare runs before the scan. The ListView must be looked up before
     * loadBookList, because loadBookList sets the adapter on it.
     */
    final void initBookList()
    {
        StorageHelper.prepare(this);
        this.bookList = (ListView) findViewById(R.id.MyDownLoadBooksListView);
        this.loadBookList(this.booksDir);
        this.bookList.setOnItemClickListener(new DownloadItemClickListener(this));
        this.bookList.setOnCreateContextMenuListener(new DownloadContextMenuListener(this));
        this.bookList.setOnItemLongClickListener(new DownloadItemLongClickListener(this));
    }

    @Override
    public boolean onContextItemSelected(MenuItem item)
    {

        switch (item.getItemId())
        {
        // 删除
        case R.id.MenuDelete:
            new AlertDialog.Builder(this).setTitle(R.string.delete_file)
                    .setIcon(R.drawable.ic_small_launcher).setMessage(
                            R.string.you_delete_file).setPositiveButton(
                            R.string.sure,
                            new DeleteFileConfirmListener(this)).setNegativeButton(
                            "取消", new DownloadCancelListener(this)).show();
            break;

        default:
            break;
        }
        return super.onContextItemSelected(item);
    }

    /**
     * The long-press hint toast appears every time this screen is created.
     */
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_my_download);

        initViews(this);

        setupMainTabs();

        setTitle(R.string.mydownload_title);

        showBottomButton(R.string.book_delete);

        initBookList();

        this.showToast(R.string.longclick_book_longpress_to_delete);
    }

    public void onClick(View view)
    {
        switch (view.getId())
        {

        case R.id.FooterBtnHome:
        {
            startActivity(new Intent(this, HomeActivity.class));
            this.finish();
            break;
        }
        // The bottom button asks before deleting all books through DeleteAllConfirmListener.
        // super.onClick runs afterwards for every id.
        case R.id.ButtonBottomButton:
            new AlertDialog.Builder(this).setTitle(R.string.book_delete_title)
                    .setIcon(R.drawable.ic_small_launcher).setMessage(
                            R.string.you_delete_book).setPositiveButton(
                            R.string.sure,
                            new DeleteAllConfirmListener(this)).setNegativeButton(
                            R.string.cancel,
                            new DownLoadDialogClickListener(this)).show();
            break;
        }
        super.onClick(view);
    }

}
