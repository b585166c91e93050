// Stand-in name: the build's short name for org.osmdroid.config.DefaultConfigurationProvider. The app
// sets its fields directly; osmdroid reads them through the getters mapped onto them here.
package G4;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.osmdroid.config.DefaultConfigurationProvider;

public class b_2 extends DefaultConfigurationProvider {
	/**
	 * Each field copies its inherited value once, at construction, and the overridden getters read
	 * only these copies; in osmdroid the inherited setters change what the getters return, but
	 * here they leave the getters unchanged.
	 */
	public long a = gpsWaitTime, n = tileFileSystemCacheMaxBytes, o = tileFileSystemCacheTrimBytes, s = expirationAdder;
	public boolean b = debugMode, c = debugMapView, d = debugTileProviders, e = debugMapTileDownloader,
			f = isMapViewHardwareAccelerated, w = mapViewRecycler, B = mTileDownloaderFollowRedirects,
			C = enforceTileSystemBounds;
	public short i = cacheMapTileCount, j = tileDownloadThreads, k = tileFileSystemThreads,
			l = tileDownloadMaxQueueSize, m = tileFileSystemMaxQueueSize, x = cacheTileOvershoot;
	public int u = animationSpeedDefault, v = animationSpeedShort;
	public Long t = expirationOverride;
	/** user agent, normalized user agent */
	public String g_2 = userAgentValue, D;
	public final HashMap<String, String> h = new HashMap<>();
	/** base path and tile cache, the defaults until set */
	public File q, r;

	/** getOsmdroidBasePath */
	public File c(Context context) {
		if (q == null) {
			q = super.getOsmdroidBasePath(context);
		}
		return q;
	}

	/** getOsmdroidTileCache */
	public File d(Context context) {
		if (r == null) {
			r = super.getOsmdroidTileCache(context);
		}
		return r;
	}

	@Override public File getOsmdroidBasePath(Context context) { return c(context); }
	@Override public File getOsmdroidTileCache(Context context) { return d(context); }
	@Override public long getGpsWaitTime() { return a; }
	@Override public boolean isDebugMode() { return b; }
	@Override public boolean isDebugMapView() { return c; }
	@Override public boolean isDebugTileProviders() { return d; }
	@Override public boolean isDebugMapTileDownloader() { return e; }
	@Override public boolean isMapViewHardwareAccelerated() { return f; }
	@Override public String getUserAgentValue() { return g_2; }
	@Override public Map<String, String> getAdditionalHttpRequestProperties() { return h; }
	@Override public short getCacheMapTileCount() { return i; }
	@Override public short getTileDownloadThreads() { return j; }
	@Override public short getTileFileSystemThreads() { return k; }
	@Override public short getTileDownloadMaxQueueSize() { return l; }
	@Override public short getTileFileSystemMaxQueueSize() { return m; }
	@Override public long getTileFileSystemCacheMaxBytes() { return n; }
	@Override public long getTileFileSystemCacheTrimBytes() { return o; }
	@Override public long getExpirationExtendedDuration() { return s; }
	@Override public Long getExpirationOverrideDuration() { return t; }
	@Override public int getAnimationSpeedDefault() { return u; }
	@Override public int getAnimationSpeedShort() { return v; }
	@Override public boolean isMapViewRecyclerFriendly() { return w; }
	@Override public short getCacheMapTileOvershoot() { return x; }
	@Override public boolean isMapTileDownloaderFollowRedirects() { return B; }
	@Override public boolean isEnforceTileSystemBounds() { return C; }
	@Override public String getNormalizedUserAgent() { return D; }
}
