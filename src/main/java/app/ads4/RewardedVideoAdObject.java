package app.ads4;

import app.annotation.FieldId;

/**
 * Assets are matched by their FieldId numbers, so the ids must stay fixed even if fields are
 * renamed.
 */
public final class RewardedVideoAdObject extends AdObject {

  @FieldId(id = 1)
  private AdAssets.Text title;

  @FieldId(id = 3)
  private AdAssets.Button button;

  @FieldId(id = 6)
  private AdAssets.Video video;

  @FieldId(id = 8)
  private AdAssets.Text desc;

  @FieldId(id = 22)
  private AdAssets.TimeCount timeCount;

  @Override
  public final String toString() {
    return "RewardedVideoAdObject(title=" + this.title + ", button=" + this.button + ", desc=" + this.desc + ", video=" + this.video + ", timeCount=" + this.timeCount + ")";
  }

  public final AdAssets.TimeCount getTimeCount() {
    return this.timeCount;
  }

  public final AdAssets.Video getVideo() {
    return this.video;
  }
}
