/*
 * Event value passed to RewardVideoListener; ratio starts at 1.0 until a caller overwrites it.
 */
package ad.reward;

/**
 * {@link RewardVideoListener}に渡されるイベントです。
 */
public final class AdEvent {
	public final String adId;
	public double ratio;

	public AdEvent(String adId) {
		this.ratio = 1.0;
		this.adId = adId;
	}
}
