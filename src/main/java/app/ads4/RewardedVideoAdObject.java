/*
 * Rewarded-video ad object whose assets are bound by FieldId numbers: 1 for the title, 3 for the
 * button, 6 for the video, 8 for the description and 22 for the time count. Only the video and the
 * time count have getters; toString lists all five.
 */
package app.ads4;

import ads.AdObject;

import fields.FieldId;

public final class RewardedVideoAdObject extends AdObject {

  @FieldId(id = 1)
  private AdAsset.Text title;

  @FieldId(id = 3)
  private AdAsset.Button2 button;

  @FieldId(id = 6)
  private AdAsset.Video video;

  @FieldId(id = 8)
  private AdAsset.Text desc;

  @FieldId(id = 22)
  private AdAsset.TimeCount timeCount;

  @Override
  public final String toString() {
    return "RewardedVideoAdObject(title=" + this.title + ", button=" + this.button + ", desc=" + this.desc + ", video=" + this.video + ", timeCount=" + this.timeCount + ")";
  }

  public final AdAsset.TimeCount getTimeCount() {
    return this.timeCount;
  }

  public final AdAsset.Video getVideo() {
    return this.video;
  }
}
