/*
 * Downloads up to ten image URLs held by a BrandingCompanion into the app's "cache" folder, one
 * after another. Each saved file is recorded as an ImageByte row in the online Realm, holding the
 * source URL and the local path. Work starts inside the constructor: downloadImage runs a stage
 * machine keyed by count, where each stage handles one URL and then calls downloadImage again for
 * the next. The whole chain therefore runs as nested calls on the constructing thread. A shared
 * mTryCount limits retries of failed stages, and finishedInterface.didFinish tells the optional
 * listener when the chain has ended.
 */
package com.melrorel.utils;

import android.content.Context;

import com.melrorel.entities.BrandingCompanion;
import com.melrorel.entities.realm_online.ImageByte;

import io.realm.Realm;

/**
 * Holds the state of one run, so use a new instance per BrandingCompanion: after the chain ends,
 * count and mTryCount are not set back to their starting values.
 */
public class CompanyLogoTarget {

    /**
     * Source of every URL; when it is null, downloadImage returns at once and the listener never
     * receives didFinish.
     */
    private BrandingCompanion companionDetailRealm;
    /**
     * Index of the current stage, 0 to 9 for the ten URLs; any other value, such as 10, falls to
     * the default branch, which calls didFinish.
     */
    private int count = 0;

    private String urlPhoto;
    /**
     * Passed to IO both for the download and for building the local path stored in each ImageByte.
     */
    private Context context;

    /**
     * Retry budget shared by all stages. A failure decrements it, and it returns to 3 only when it
     * is already 0 and the failing stage is skipped. A success leaves it unchanged, so retries
     * spent on one stage leave fewer for the next stage that fails.
     */
    int mTryCount = 3;
    /**
     * Optional callback; each place that calls it checks for null first.
     */
    private finishedInterface listener;

    /**
     * The chain runs before this constructor returns, so didFinish can reach the listener while
     * the object is still being built; the listener must be ready for that call before it is
     * passed in.
     */
    public CompanyLogoTarget(BrandingCompanion detail, Context context, finishedInterface listener) {
        this.listener = listener;
        this.context = context;
        this.companionDetailRealm = detail;
        downloadImage();
    }

    /**
     * Runs the stage named by count and moves on by recursion instead of a loop: each outcome sets
     * count, or keeps it to retry, and calls itself again. Every stage uses one pattern. It skips
     * a null or empty URL, downloads the file into "cache" through IO.downloadFile and, when that
     * returns true, opens the online Realm and stores an ImageByte. On false or an exception it
     * retries while mTryCount is above 0, or else resets the budget to 3 and skips to the next
     * stage.
     */
    private void downloadImage() {
        // A null companion ends the call without any didFinish.
        if (companionDetailRealm != null) {
            switch (count) {
                // Stage 0 handles getLoading_glow_url and then moves to stage 1.
                case 0:
                    // A null or empty URL leaves nothing to fetch; the else branch below moves
                    // straight to stage 1 without touching mTryCount.
                    if (companionDetailRealm.getLoading_glow_url() != null
                            && companionDetailRealm.getLoading_glow_url().length() > 0) {
                        // IO.downloadFile is called outside the try, so an exception it throws is
                        // not handled by this stage's catch and travels up to whichever call
                        // invoked downloadImage.
                        if (IO.downloadFile(context, companionDetailRealm.getLoading_glow_url(), "cache", false)) {
                            try {
                                ImageByte ib = new ImageByte();
                                // A new Realm instance on the online configuration is opened for
                                // each stored file and closed in the finally below.
                                Realm mRealm = Realm.getInstance(RealmManager.getOnlineConfig());
                                try {
                                    ib.setUrl(companionDetailRealm.getLoading_glow_url());
                                    // The stored path joins IO.getPath(context), "/cache/" and
                                    // IO.getFileName of the URL; for a URL whose file name is
                                    // a.png, the result is that base path followed by
                                    // /cache/a.png.
                                    ib.setPath(IO.getPath(context) + "/cache/" + IO.getFileName(companionDetailRealm.getLoading_glow_url()));
                                    // executeTransaction commits the insertOrUpdate, or cancels
                                    // the transaction and rethrows if the write fails, which sends
                                    // control to the catch below.
                                    mRealm.executeTransaction(realm -> realm.insertOrUpdate(ib));
                                    count = 1;
                                    // The next stage runs inside this try, so an exception
                                    // escaping from it is caught below and reruns stage 0 at the
                                    // cost of one retry.
                                    downloadImage();
                                } finally {
                                    // This Realm stays open until every later stage has returned,
                                    // because they all run before this finally.
                                    if (null != mRealm) {
                                        mRealm.close();
                                    }
                                }
                            } catch (Exception e) {
                                // Retries the stage while budget remains. From a budget of 3 that
                                // means three retries, four attempts in all.
                                if (mTryCount > 0) {
                                    mTryCount--;
                                    count = 0;
                                    downloadImage();
                                } else {
                                    // The budget is spent: it is restored for later stages, and
                                    // this URL is given up with no ImageByte row written for it.
                                    mTryCount = 3;
                                    count = 1;
                                    downloadImage();
                                }
                            }
                        } else {
                            // The download reported failure while count is unchanged, so the
                            // recursive call retries stage 0. Starting from 3, failures take
                            // mTryCount to 2, 1 and 0, and the fourth failure resets it to 3 and
                            // moves on to stage 1.
                            if (mTryCount > 0) {
                                mTryCount--;
                                downloadImage();
                            } else {
                                mTryCount = 3;
                                count = 1;
                                downloadImage();
                            }
                        }
                    } else {
                        // Skipping an empty URL costs no retries.
                        count = 1;
                        downloadImage();
                    }
                    break;
                // Stage 1 repeats the stage 0 pattern for getLogo_white_url and then moves on to
                // stage 2.
                case 1:
                    if (companionDetailRealm.getLogo_white_url() != null
                            && companionDetailRealm.getLogo_white_url().length() > 0) {
                        if (IO.downloadFile(context, companionDetailRealm.getLogo_white_url(), "cache", false)) {
                            try {
                                ImageByte ib = new ImageByte();
                                Realm mRealm = Realm.getInstance(RealmManager.getOnlineConfig());
                                try {
                                    ib.setUrl(companionDetailRealm.getLogo_white_url());
                                    ib.setPath(IO.getPath(context) + "/cache/" + IO.getFileName(companionDetailRealm.getLogo_white_url()));
                                    mRealm.executeTransaction(realm -> realm.insertOrUpdate(ib));
                                    // Success moves to stage 2 without restoring mTryCount, so
                                    // stage 2 starts with whatever budget stage 0 and stage 1 left
                                    // over.
                                    count = 2;
                                    downloadImage();
                                } finally {
                                    if (null != mRealm) {
                                        mRealm.close();
                                    }
                                }
                            } catch (Exception e) {
                                if (mTryCount > 0) {
                                    mTryCount--;
                                    // count is set to 1 again so the recursive call retries this
                                    // same stage.
                                    count = 1;
                                    downloadImage();
                                } else {
                                    mTryCount = 3;
                                    count = 2;
                                    downloadImage();
                                }
                            }
                        } else {
                            // Retrying a false download here uses the same shared budget as stage
                            // 0.
                            if (mTryCount > 0) {
                                mTryCount--;
                                downloadImage();
                            } else {
                                mTryCount = 3;
                                count = 2;
                                downloadImage();
                            }
                        }
                    } else {
                        count = 2;
                        downloadImage();
                    }
                    break;
                // Stage 2 repeats the pattern for getLogo_color_url and then moves on to stage 3.
                case 2:
                    if (companionDetailRealm.getLogo_color_url() != null
                            && companionDetailRealm.getLogo_color_url().length() > 0) {
                        if (IO.downloadFile(context, companionDetailRealm.getLogo_color_url(), "cache", false)) {
                            try {
                                ImageByte ib = new ImageByte();
                                Realm mRealm = Realm.getInstance(RealmManager.getOnlineConfig());
                                try {
                                    ib.setUrl(companionDetailRealm.getLogo_color_url());
                                    ib.setPath(IO.getPath(context) + "/cache/" + IO.getFileName(companionDetailRealm.getLogo_color_url()));
                                    mRealm.executeTransaction(realm -> realm.insertOrUpdate(ib));
                                    // Stage 3 starts only after this stage's row is committed or
                                    // its URL has been skipped, so rows are written in stage
                                    // order.
                                    count = 3;
                                    downloadImage();
                                } finally {
                                    if (null != mRealm) {
                                        mRealm.close();
                                    }
                                }
                            } catch (Exception e) {
                                if (mTryCount > 0) {
                                    mTryCount--;
                                    count = 2;
                                    downloadImage();
                                } else {
                                    // When the budget is used up, getLogo_color_url is left
                                    // without a cached file and the chain continues at stage 3.
                                    mTryCount = 3;
                                    count = 3;
                                    downloadImage();
                                }
                            }
                        } else {
                            if (mTryCount > 0) {
                                mTryCount--;
                                downloadImage();
                            } else {
                                mTryCount = 3;
                                count = 3;
                                downloadImage();
                            }
                        }
                    } else {
                        count = 3;
                        downloadImage();
                    }
                    break;
                // Stage 3 repeats the pattern for getMobile_bg_blurred_url and then moves on to
                // stage 4.
                case 3:
                    if (companionDetailRealm.getMobile_bg_blurred_url() != null
                            && companionDetailRealm.getMobile_bg_blurred_url().length() > 0) {
                        if (IO.downloadFile(context, companionDetailRealm.getMobile_bg_blurred_url(), "cache", false)) {
                            try {
                                ImageByte ib = new ImageByte();
                                Realm mRealm = Realm.getInstance(RealmManager.getOnlineConfig());
                                try {
                                    ib.setUrl(companionDetailRealm.getMobile_bg_blurred_url());
                                    ib.setPath(IO.getPath(context) + "/cache/" + IO.getFileName(companionDetailRealm.getMobile_bg_blurred_url()));
                                    mRealm.executeTransaction(realm -> realm.insertOrUpdate(ib));
                                    // Each success adds one more nested downloadImage frame, and
                                    // the stack unwinds only when the chain ends.
                                    count = 4;
                                    downloadImage();
                                } finally {
                                    if (null != mRealm) {
                                        mRealm.close();
                                    }
                                }
                            } catch (Exception e) {
                                if (mTryCount > 0) {
                                    mTryCount--;
                                    count = 3;
                                    downloadImage();
                                } else {
                                    mTryCount = 3;
                                    count = 4;
                                    downloadImage();
                                }
                            }
                        } else {
                            // A false return keeps count at 3, so this stage is retried while
                            // budget remains.
                            if (mTryCount > 0) {
                                mTryCount--;
                                downloadImage();
                            } else {
                                mTryCount = 3;
                                count = 4;
                                downloadImage();
                            }
                        }
                    } else {
                        count = 4;
                        downloadImage();
                    }
                    break;
                // Stage 4 repeats the pattern for getMobile_bg_color_url and then moves on to
                // stage 5.
                case 4:
                    if (companionDetailRealm.getMobile_bg_color_url() != null
                            && companionDetailRealm.getMobile_bg_color_url().length() > 0) {
                        if (IO.downloadFile(context, companionDetailRealm.getMobile_bg_color_url(), "cache", false)) {
                            try {
                                ImageByte ib = new ImageByte();
                                Realm mRealm = Realm.getInstance(RealmManager.getOnlineConfig());
                                try {
                                    ib.setUrl(companionDetailRealm.getMobile_bg_color_url());
                                    ib.setPath(IO.getPath(context) + "/cache/" + IO.getFileName(companionDetailRealm.getMobile_bg_color_url()));
                                    mRealm.executeTransaction(realm -> realm.insertOrUpdate(ib));
                                    count = 5;
                                    downloadImage();
                                } finally {
                                    if (null != mRealm) {
                                        mRealm.close();
                                    }
                                }
                            } catch (Exception e) {
                                // An exception from the Realm write or from a later stage lands
                                // here and retries stage 4.
                                if (mTryCount > 0) {
                                    mTryCount--;
                                    count = 4;
                                    downloadImage();
                                } else {
                                    mTryCount = 3;
                                    count = 5;
                                    downloadImage();
                                }
                            }
                        } else {
                            if (mTryCount > 0) {
                                mTryCount--;
                                downloadImage();
                            } else {
                                mTryCount = 3;
                                count = 5;
                                downloadImage();
                            }
                        }
                    } else {
                        count = 5;
                        downloadImage();
                    }
                    break;
                // Stage 5 repeats the pattern for getMobile_bg_light_url and then moves on to
                // stage 6.
                case 5:
                    if (companionDetailRealm.getMobile_bg_light_url() != null
                            && companionDetailRealm.getMobile_bg_light_url().length() > 0) {
                        if (IO.downloadFile(context, companionDetailRealm.getMobile_bg_light_url(), "cache", false)) {
                            try {
                                ImageByte ib = new ImageByte();
                                Realm mRealm = Realm.getInstance(RealmManager.getOnlineConfig());
                                try {
                                    ib.setUrl(companionDetailRealm.getMobile_bg_light_url());
                                    ib.setPath(IO.getPath(context) + "/cache/" + IO.getFileName(companionDetailRealm.getMobile_bg_light_url()));
                                    mRealm.executeTransaction(realm -> realm.insertOrUpdate(ib));
                                    count = 6;
                                    downloadImage();
                                } finally {
                                    if (null != mRealm) {
                                        mRealm.close();
                                    }
                                }
                            } catch (Exception e) {
                                if (mTryCount > 0) {
                                    mTryCount--;
                                    count = 5;
                                    downloadImage();
                                } else {
                                    // With no budget left, the stage is skipped and the budget
                                    // goes back to 3 for stage 6.
                                    mTryCount = 3;
                                    count = 6;
                                    downloadImage();
                                }
                            }
                        } else {
                            if (mTryCount > 0) {
                                mTryCount--;
                                downloadImage();
                            } else {
                                mTryCount = 3;
                                count = 6;
                                downloadImage();
                            }
                        }
                    } else {
                        count = 6;
                        downloadImage();
                    }
                    break;
                // Stage 6 repeats the pattern for getNo_image_50_url and then moves on to stage 7.
                case 6:
                    if (companionDetailRealm.getNo_image_50_url() != null
                            && companionDetailRealm.getNo_image_50_url().length() > 0) {
                        if (IO.downloadFile(context, companionDetailRealm.getNo_image_50_url(), "cache", false)) {
                            try {
                                ImageByte ib = new ImageByte();
                                Realm mRealm = Realm.getInstance(RealmManager.getOnlineConfig());
                                try {
                                    ib.setUrl(companionDetailRealm.getNo_image_50_url());
                                    ib.setPath(IO.getPath(context) + "/cache/" + IO.getFileName(companionDetailRealm.getNo_image_50_url()));
                                    mRealm.executeTransaction(realm -> realm.insertOrUpdate(ib));
                                    count = 7;
                                    downloadImage();
                                } finally {
                                    if (null != mRealm) {
                                        mRealm.close();
                                    }
                                }
                            } catch (Exception e) {
                                if (mTryCount > 0) {
                                    mTryCount--;
                                    count = 6;
                                    downloadImage();
                                } else {
                                    mTryCount = 3;
                                    count = 7;
                                    downloadImage();
                                }
                            }
                        } else {
                            // A failed download retries stage 6 until mTryCount reaches 0.
                            if (mTryCount > 0) {
                                mTryCount--;
                                downloadImage();
                            } else {
                                mTryCount = 3;
                                count = 7;
                                downloadImage();
                            }
                        }
                    } else {
                        count = 7;
                        downloadImage();
                    }
                    break;
                // Stage 7 repeats the pattern for getNo_image_100_url and then moves on to stage
                // 8.
                case 7:
                    if (companionDetailRealm.getNo_image_100_url() != null
                            && companionDetailRealm.getNo_image_100_url().length() > 0) {
                        if (IO.downloadFile(context, companionDetailRealm.getNo_image_100_url(), "cache", false)) {
                            try {
                                ImageByte ib = new ImageByte();
                                Realm mRealm = Realm.getInstance(RealmManager.getOnlineConfig());
                                try {
                                    ib.setUrl(companionDetailRealm.getNo_image_100_url());
                                    ib.setPath(IO.getPath(context) + "/cache/" + IO.getFileName(companionDetailRealm.getNo_image_100_url()));
                                    mRealm.executeTransaction(realm -> realm.insertOrUpdate(ib));
                                    count = 8;
                                    downloadImage();
                                } finally {
                                    if (null != mRealm) {
                                        mRealm.close();
                                    }
                                }
                            } catch (Exception e) {
                                if (mTryCount > 0) {
                                    mTryCount--;
                                    count = 7;
                                    downloadImage();
                                } else {
                                    // When the budget is used up, the chain moves on to stage 8
                                    // with a fresh budget of 3.
                                    mTryCount = 3;
                                    count = 8;
                                    downloadImage();
                                }
                            }
                        } else {
                            if (mTryCount > 0) {
                                mTryCount--;
                                downloadImage();
                            } else {
                                mTryCount = 3;
                                count = 8;
                                downloadImage();
                            }
                        }
                    } else {
                        count = 8;
                        downloadImage();
                    }
                    break;
                // Stage 8 repeats the pattern for getNo_image_150url and then moves on to stage 9.
                case 8:
                    if (companionDetailRealm.getNo_image_150url() != null
                            && companionDetailRealm.getNo_image_150url().length() > 0) {
                        if (IO.downloadFile(context, companionDetailRealm.getNo_image_150url(), "cache", false)) {
                            try {
                                ImageByte ib = new ImageByte();
                                Realm mRealm = Realm.getInstance(RealmManager.getOnlineConfig());
                                try {
                                    ib.setUrl(companionDetailRealm.getNo_image_150url());
                                    ib.setPath(IO.getPath(context) + "/cache/" + IO.getFileName(companionDetailRealm.getNo_image_150url()));
                                    mRealm.executeTransaction(realm -> realm.insertOrUpdate(ib));
                                    count = 9;
                                    downloadImage();
                                } finally {
                                    if (null != mRealm) {
                                        mRealm.close();
                                    }
                                }
                            } catch (Exception e) {
                                if (mTryCount > 0) {
                                    mTryCount--;
                                    count = 8;
                                    downloadImage();
                                } else {
                                    mTryCount = 3;
                                    count = 9;
                                    downloadImage();
                                }
                            }
                        } else {
                            // A false download leaves count at 8 for the retry.
                            if (mTryCount > 0) {
                                mTryCount--;
                                downloadImage();
                            } else {
                                mTryCount = 3;
                                count = 9;
                                downloadImage();
                            }
                        }
                    } else {
                        count = 9;
                        downloadImage();
                    }
                    break;
                // Stage 9, for getNavbar_beamUrl, is the last one: it ends the chain instead of
                // advancing to another URL.
                case 9:
                    if (companionDetailRealm.getNavbar_beamUrl() != null
                            && companionDetailRealm.getNavbar_beamUrl().length() > 0) {
                        if (IO.downloadFile(context, companionDetailRealm.getNavbar_beamUrl(), "cache", false)) {
                            try {
                                ImageByte ib = new ImageByte();
                                Realm mRealm = Realm.getInstance(RealmManager.getOnlineConfig());
                                try {
                                    ib.setUrl(companionDetailRealm.getNavbar_beamUrl());
                                    ib.setPath(IO.getPath(context) + "/cache/" + IO.getFileName(companionDetailRealm.getNavbar_beamUrl()));
                                    mRealm.executeTransaction(realm -> realm.insertOrUpdate(ib));
                                    // On success the last stage calls didFinish directly and
                                    // leaves count at 9. The call runs inside the try, before the
                                    // Realm is closed, so an exception thrown by the listener is
                                    // caught below and reruns stage 9.
                                    if (listener != null)
                                        listener.didFinish();
                                } finally {
                                    if (null != mRealm) {
                                        mRealm.close();
                                    }
                                }
                            } catch (Exception e) {
                                // Unlike the earlier stages, this catch also prints the stack
                                // trace, after the retry or skip call has returned.
                                if (mTryCount > 0) {
                                    mTryCount--;
                                    count = 9;
                                    downloadImage();
                                } else {
                                    // Setting count to 10 sends the chain to the default branch,
                                    // so the listener still receives didFinish when the last image
                                    // fails.
                                    count = 10;
                                    mTryCount = 3;
                                    downloadImage();
                                }
                                e.printStackTrace();
                            }
                        } else {
                            if (mTryCount > 0) {
                                mTryCount--;
                                downloadImage();
                            } else {
                                // When the budget runs out after a false download, the chain also
                                // ends through the default branch.
                                count = 10;
                                mTryCount = 3;
                                downloadImage();
                            }
                        }
                    } else {
                        // An empty last URL also ends the chain through the default branch.
                        count = 10;
                        downloadImage();
                    }
                    break;
                // Reached only when count is above 9, after stage 9 is skipped or runs out of
                // retries; count and mTryCount stay as they are.
                default:
                    if (listener != null)
                        listener.didFinish();

                    break;
            }
        }
    }

    /**
     * Callback that signals the end of the chain, whether the last image was stored or skipped; it
     * runs on the same thread that ran the CompanyLogoTarget constructor.
     */
    public interface finishedInterface {
        void didFinish();
    }


}
