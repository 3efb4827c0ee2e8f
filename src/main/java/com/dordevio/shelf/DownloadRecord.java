package com.dordevio.shelf;

/**
 * One row of the download list. The adapter treats a progress of exactly "100.00%" as finished,
 * and the local file path is dir + name + "." + ext.
 */
public class DownloadRecord {
	public String name;
	public String progress;
	public String jobId;
	public String url;
	public String dir;
	public String ext;
	

	public String getProgress() {
		return progress;
	}

	public void setProgress(String progress) {
		this.progress = progress;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getJobId() {
		return jobId;
	}

	public void setJobId(String jobId) {
		this.jobId = jobId;
	}
	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
	public String getDir() {
		return dir;
	}

	public void setDir(String dir) {
		this.dir = dir;
	}

	public String getExt() {
		return ext;
	}

	public void setExt(String ext) {
		this.ext = ext;
	}

	

}
