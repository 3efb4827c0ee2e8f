/*
 * Unpacks RAR archives with junrar and ZIP archives with Ant's Expand task into a destination
 * folder. extractAuto picks the format from the extension. For RAR, extractArchiveFromPath
 * validates the paths and creates the folder, and extractArchive then walks the entry headers in
 * order. A RAR entry is skipped when it is encrypted or when any form of its name would resolve
 * outside the folder; otherwise createDirectoryEntry makes folders and resolveEntryFile prepares
 * files before the bytes are streamed. Entry names are split on backslashes, and folders are made
 * one level at a time.
 */
package com.dordevio.util;

import com.github.junrar.Archive;
import com.github.junrar.exception.RarException;
import com.github.junrar.rarfile.FileHeader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.tools.ant.Project;
import org.apache.tools.ant.taskdefs.Expand;

public class ArchiveExtractor {

	/**
	 * Uses the wide name only when it holds a character in U+4E00–U+9FA5, else the plain name;
	 * both are trimmed. A missing target gets its folders and an empty file from
	 * createFileWithDirs. If that throws, the error is printed and the File built from the joined
	 * name is returned unchanged.
	 */
	private static File resolveEntryFile(FileHeader fh, File destinationFolder){
        String fileNameString = null;
        File file = null;

        fileNameString = fh.getFileNameW().trim();
        if(!containsChinese(fileNameString)) {
            fileNameString = fh.getFileNameString().trim();
        }

        file = new File(destinationFolder, fileNameString);
        if(!file.exists()){
            try {
                file = createFileWithDirs(destinationFolder, fileNameString);
            } catch (IOException e) {
                e.printStackTrace();
                System.out.println("error creating the new file: " );
            }
        }

        return file;
    }
	/**
	 * Returns true only if every non-null name, wide and plain, both as stored and trimmed,
	 * canonicalises to the destination or below it, so whichever variant is later used for writing
	 * has been checked. Example with destination /data/out: ..\x.txt becomes /data/out/../x.txt,
	 * canonical /data/x.txt, which lacks the prefix /data/out/, so the result is false.
	 */
	private static boolean isInsideFolder(FileHeader fh, File destinationFolder) throws IOException{
        String base = destinationFolder.getCanonicalPath();
        // The trailing separator stops a sibling such as /data/out2 from matching /data/out
        // through startsWith.
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        String[] names = new String[]{fh.getFileNameW(), fh.getFileNameString()};
        for (String name : names) {
            if(name == null){
                continue;
            }
            String[] candidates = new String[]{name, name.trim()};
            for (String candidate : candidates) {
                // Backslashes become the platform separator, so on systems using / a name like
                // ..\x is judged as a parent step, the same way the creation code splits names on
                // backslashes.
                String target = new File(destinationFolder, candidate.replace('\\', File.separatorChar)).getCanonicalPath();
                if(!target.equals(base) && !target.startsWith(prefix)){
                    return false;
                }
            }
        }
        return true;
    }
	/**
	 * A single part is returned as a File without touching disk, and the caller's stream creates
	 * it. Otherwise each leading prefix is made with mkdir, parent first, and then an empty file
	 * is created: a\b\c.txt makes dest/a, dest/a/b and dest/a/b/c.txt. Existing folders cause no
	 * error because mkdir results are ignored.
	 */
	private static File createFileWithDirs(File destinationFolder, String fileNameString) throws IOException{
        String[] dirs = fileNameString.split("\\\\");
        File file = null;

        if(dirs!=null){
            //only one entry - > write file
            String path = "";
            if(dirs.length == 1){
                file = new File(destinationFolder, fileNameString);
            } else if(dirs.length>1){
                //more than one entry, create dir with path except for the last one which is the file
                for (int i = 0; i < dirs.length-1; i++) {
                    path += File.separator+dirs[i];
                    new File(destinationFolder, path).mkdir();
                }
                path += File.separator+dirs[dirs.length-1];
                file = new File(destinationFolder, path);
                file.createNewFile();
            }
        }

        return file;
    }

	 /**
	  * If opening fails, the error is printed and a RuntimeException thrown. An encrypted archive stops
	  * everything, while an encrypted or escaping entry is only skipped.
	  */
	 public static void extractArchive(File archive, File destinationFolder) throws RarException {
	        // Checks run as encryption, then location, then writing, so a skipped entry creates
	        // nothing on disk. An IOException or RarException on one entry is printed and the loop
	        // goes on with the next header.
	        Archive rarFile = null;

	        try {
	            rarFile = new Archive(archive);
	        } catch (RarException e) {
	            e.printStackTrace();
	            System.out.println(e.getMessage());
	        } catch (IOException e) {
	            e.printStackTrace();
	            System.out.println(e.getMessage());
	        }

	        if (rarFile == null) {
	            throw new RuntimeException("cannot open the archive: " + archive);
	        }
	        if (rarFile != null) {
	        	if(rarFile.isEncrypted()){
	        		System.out.println("archive is encrypted cannot extreact");
	        		return;
	        	}
	            FileHeader fh;
	            while ((fh = rarFile.nextFileHeader()) != null) {
	                try {
	                    if(fh.isEncrypted()){
	                        System.out.println("file is encrypted cannot extract: "+ fh.getFileNameString());
	                        continue;
	                    }
	                    if(!isInsideFolder(fh, destinationFolder)){
	                        System.out.println("entry is outside the destination folder, skipped: "+ fh.getFileNameString());
	                        continue;
	                    }
	                    System.out.println("extracting: " + fh.getFileNameString());
	                    System.gc();
	                    // Folder entries only make directories. For file entries, FileOutputStream
	                    // creates or truncates the target before extractFile writes the entry
	                    // bytes into it.
	                    if(fh.isDirectory()){
	                        createDirectoryEntry(fh, destinationFolder);
	                    }else {
	                    	System.gc();
	                    	File file =  resolveEntryFile(fh, destinationFolder);
	                        OutputStream stream = new FileOutputStream(file);
	                        rarFile.extractFile(fh, stream);
	                        stream.close();
	                        System.gc();
	                    }
	                } catch (IOException e) {
	                    e.printStackTrace();
	                    System.out.println("error extracting the file");
	                } catch (RarException e) {
	                    e.printStackTrace();
	                    System.out.println("error extraction the file");
	                }

	            }
	        }
	    }
	 /**
	  * Null arguments or a missing archive raise RuntimeException before anything is created. An
	  * absent destination is made with mkdirs, parents included.
	  */
	 public static void extractArchiveFromPath(String archivePath, String destinationFolderPath) throws RarException {
	        if(archivePath==null || destinationFolderPath==null){
	            throw new RuntimeException("archive and destination must me set");
	        }

	        File archiveFile = new File(archivePath);

	        if(!archiveFile.exists()){
	            throw new RuntimeException("the archive does not exit: "+ archivePath);
	        }

	        File destinationFolder = new File(destinationFolderPath);
	        if(!destinationFolder.exists() || !destinationFolder.isDirectory()){
	            destinationFolder.mkdirs();
	        }
	        extractArchive(archiveFile, destinationFolder);
	    }
	 /**
	  * Returns true at the first character in U+4E00–U+9FA5: 第1章.txt gives true and ch1.txt gives
	  * false.
	  */
	 public static boolean containsChinese(String strName) {

	        String reg = "[\\u4e00-\\u9fa5]";

	        Pattern p = Pattern.compile(reg);

	        Matcher m = p.matcher(strName);

	        if (m.find()) {

	            return true;

	        }

	        return false;

	    }
	 /**
	  * Picks the name by the header's Unicode flag, whereas resolveEntryFile picks it by CJK
	  * content. Folders are built only when that path does not exist yet.
	  */
	 private static void createDirectoryEntry(FileHeader fh, File destinationFolder) {
	        if(fh.isDirectory() && fh.isUnicode()){
	            File f = new File(destinationFolder,fh.getFileNameW());
	            if(!f.exists()){
	                createDirectories(destinationFolder,fh.getFileNameW());
	            }
	        }else if(fh.isDirectory() && !fh.isUnicode()){
	            File f = new File(destinationFolder,fh.getFileNameString());
	            if(!f.exists()){
	                createDirectories(destinationFolder,fh.getFileNameString());
	            }
	        }
	    }
	 /**
	  * Calls mkdir on each growing prefix: a\b makes dest/a, then dest/a/b.
	  */
	 private static void createDirectories(File destinationFolder,String fileNameString){

	        String[] dirs = fileNameString.split("\\\\");
	        if(dirs!=null){
	            String path = "";
	                for (String dir : dirs) {
	                    path += File.separator+dir;
	                    new File(destinationFolder, path).mkdir();
	                }
	        }
	    }
	 //提供自动解压缩功能，如果是rar调用第三方库解压缩，如果是zip调用ant包
	 public static void extractAuto(String compressedfile,String destination )throws Exception{
		 // destination must be non-empty. A trailing separator is added if missing. The type is
		 // the text after the last dot in any case: Book.ZIP is a zip, and a name without a dot is
		 // compared whole.
		 if(destination.charAt(destination.length()-1)!='/'&&destination.charAt(destination.length()-1)!='\\'){
			 destination=destination+File.separator;
		 }
		 String fileType = compressedfile.substring(compressedfile.lastIndexOf(".")+1).toLowerCase();
		 if(fileType.equals("zip")){
			 extractZip(compressedfile, destination);
		 }else if(fileType.equals("rar")){
			 extractArchiveFromPath(compressedfile, destination);
		 }else {
			 // Every other extension fails here before anything is read or written.
			 throw new Exception("只支持rar和zip格式的压缩包！");
		 }
	 }
	 /**
	     * 用到了Ant的zip包
	     * @param compressedfile 压缩文件路径(含文件名)
	     * @param unCompressedDir 解压目录
	     */
	    private static void extractZip(String compressedfile, String unCompressedDir) {
	        try {
	            Project p = new Project();//创建一个工程
	            Expand expand = new Expand();// 创建zip Task实例
	            expand.setProject(p);//设置工程

	            expand.setSrc(new File(compressedfile));//设置zip文件路径
	            expand.setOverwrite(false);//是否覆盖文件

	            //解压到目录
	            expand.setDest(new File(unCompressedDir));

	            expand.setEncoding("gbk");//设置文件编码，不对的话中文文件名会乱码

	            expand.execute();//执行
	        } catch (Exception ex) {
	            // This rethrow needs no throws clause because the try body throws only unchecked
	            // exceptions, such as Ant's BuildException, and these reach extractAuto's caller
	            // unchanged.
	            throw ex;
	        }
	    }
}
