/*
 * Gson model of an offline web package: an HTML entry plus a list of resource assets, each with a
 * url, a local path, response and update times and a file size. merge builds a fresh config from a
 * newly fetched one and carries timing over from the previously saved config, matching resources
 * by url. updateResource, replaceResource and addResource edit the list in place and create it on
 * first use. isValid requires every present asset to have a local path, and lastModified is
 * transient, so it stays out of the JSON.
 */
package app.ads4;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

// @Data (lombok): the accessors are written out at the end of the class.
public final class OfflineConfig {

    @SerializedName("html_url")
    private String htmlUrl;

    @SerializedName("html")
    private AssetConfig html;

    @SerializedName("resources")
    private List<AssetConfig> resources;

    public transient long lastModified;

    // @Data (lombok): the accessors are written out at the end of the class.
    public static final class AssetConfig {
        @SerializedName("url")
        private String url;

        @SerializedName("path")
        private String path;

        @SerializedName("response_time")
        private long responseTime;

        @SerializedName("update_time")
        private long updateTime;

        @SerializedName("file_size")
        private long fileSize;

        /**
         * Builds a new asset that takes url, path and size from this asset. responseTime prefers
         * last when last's value is positive, while updateTime prefers this asset's value when it
         * is positive. Example: this has 100 and 0, last has 50 and 70, so the merged asset has 50
         * and 70. With last null, this asset's own times remain.
         */
        public AssetConfig merge(AssetConfig last) {
            final AssetConfig merged = new AssetConfig();
            merged.url = this.url;
            merged.path = this.path;
            merged.responseTime = last != null && last.responseTime > 0 ? last.responseTime : this.responseTime;
            merged.fileSize = this.fileSize;
            if (updateTime > 0) {
                merged.updateTime = this.updateTime;
            } else if (last != null) {
                merged.updateTime = last.updateTime;
            }
            return merged;
        }

        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
        public String getPath() { return path; }
        public void setPath(String path) { this.path = path; }
        public long getResponseTime() { return responseTime; }
        public void setResponseTime(long responseTime) { this.responseTime = responseTime; }
        public long getUpdateTime() { return updateTime; }
        public void setUpdateTime(long updateTime) { this.updateTime = updateTime; }
        public void setFileSize(long fileSize) { this.fileSize = fileSize; }
    }

    /**
     * Resource order follows this config, and a resource in last whose url is absent here is
     * dropped. A null resources list stays null in the result.
     */
    public OfflineConfig merge(OfflineConfig last) {
        final OfflineConfig merged = new OfflineConfig();
        merged.htmlUrl = this.htmlUrl;
        merged.html = html != null ? html.merge(last != null ? last.html : null) : null;

        if (this.resources != null) {
            final ArrayList<AssetConfig> resources = new ArrayList<>();
            for (AssetConfig config : this.resources) {
                // Because findResource returns the first match, a duplicated url in last
                // contributes only its first entry.
                resources.add(config.merge(last != null ? last.findResource(config.url) : null));
            }
            merged.resources = resources;
        }
        return merged;
    }


    /**
     * Linear scan using TextUtils.equals, so a null url matches a resource whose url is null;
     * returns the first match or null.
     */
    public AssetConfig findResource(String url) {
        if (this.resources == null) {
            return null;
        }
        for (AssetConfig resource : this.resources) {
            if (TextUtils.equals(resource.url, url)) {
                return resource;
            }
        }

        return null;
    }

    /**
     * Upserts by url. An existing entry gets the new path and updateTime and keeps its
     * responseTime unless that was 0. Otherwise a new entry is appended with both times set to
     * headTime. Example: an entry with responseTime 0 and headTime 500 ends with both times at
     * 500.
     */
    public void updateResource(String url, String path, long headTime) {
        if (this.resources != null) {
            for (AssetConfig resource : this.resources) {
                if (TextUtils.equals(resource.url, url)) {
                    resource.path = path;
                    if (resource.responseTime == 0) {
                        resource.responseTime = headTime;
                    }
                    resource.updateTime = headTime;
                    return;
                }
            }
        } else {
            this.resources = new ArrayList<>();
        }

        AssetConfig resource = new AssetConfig();
        resource.url = url;
        resource.path = path;
        resource.responseTime = headTime;
        resource.updateTime = headTime;
        this.resources.add(resource);
    }

    /**
     * Uses the same url lookup as updateResource, but copies path and both times from
     * fixedResource unconditionally. The existing entry's url and fileSize are kept, and
     * fixedResource must not be null.
     */
    public void replaceResource(String url, AssetConfig fixedResource) {
        if (this.resources != null) {
            for (AssetConfig resource : this.resources) {
                if (TextUtils.equals(resource.url, url)) {
                    resource.path = fixedResource.path;
                    resource.responseTime = fixedResource.responseTime;
                    resource.updateTime = fixedResource.updateTime;
                    return;
                }
            }
        } else {
            this.resources = new ArrayList<>();
        }

        AssetConfig resource = new AssetConfig();
        resource.url = url;
        resource.path = fixedResource.path;
        resource.responseTime = fixedResource.responseTime;
        resource.updateTime = fixedResource.updateTime;
        this.resources.add(resource);
    }

    /**
     * Returns false as soon as the html asset or any non-null resource has an empty path. A
     * missing html, a null list or an empty list all count as valid.
     */
    public boolean isValid() {
        if (this.html != null && TextUtils.isEmpty(this.html.path)) {
            return false;
        }
        if (this.resources != null) {
            for (AssetConfig resource : this.resources) {
                if (resource != null && TextUtils.isEmpty(resource.path)) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Appends without checking the url, so unlike updateResource it can create duplicate entries.
     */
    public void addResource(AssetConfig assetConfig) {
        if (this.resources == null) {
            this.resources = new ArrayList<>();
        }
        this.resources.add(assetConfig);
    }

    public String getHtmlUrl() { return htmlUrl; }
    public void setHtmlUrl(String htmlUrl) { this.htmlUrl = htmlUrl; }
    public AssetConfig getHtml() { return html; }
    public void setHtml(AssetConfig html) { this.html = html; }
    public List<AssetConfig> getResources() { return resources; }
    public void setResources(List<AssetConfig> resources) { this.resources = resources; }
}
