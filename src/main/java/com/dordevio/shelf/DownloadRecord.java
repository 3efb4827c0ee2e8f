package com.dordevio.shelf;

/**
 * One row of the download list. The adapter treats a progress of exactly "100.00%" as finished,
 * and the local file path is path + name + "." + ext.
 */
public class DownloadRecord {
	public String name;
	public String percent;
	public String jobId;
	public String url;
	public String path;
	public String thumb;
	public String ext;
	

	public String getProgress() {
		return percent;
	}

	public void setPercent(String percent) {
		this.percent = percent;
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
	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getThumb() {
		return thumb;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public String getExt() {
		return ext;
	}

	public void setExt(String ext) {
		this.ext = ext;
	}

	

}
