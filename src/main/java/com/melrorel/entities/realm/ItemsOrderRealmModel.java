/*
 * Persists the display order of several content lists as ordered lists of ids, one stored object
 * for all of them. getInstance returns the stored object, or inserts and returns a new empty one.
 * Each public setter sends an anonymous transaction through RealmUpdateManager.updateItem. That
 * transaction's execute calls a private *Internal method on the object it is given. The set
 * methods rebuild their list from scratch, while addNewsList and addEventList append ids not
 * already present.
 */
package com.melrorel.entities.realm;

import android.content.Context;

import com.melrorel.entities.DreamEntity;
import com.melrorel.entities.NewTrailRealmModel;
import com.melrorel.utils.LLog;
import com.melrorel.utils.RealmManager;
import com.melrorel.utils.RealmUpdateManager;
import com.melrorel.utils.RealmUpdateTransaction;
import com.melrorel.utils.UpdatableRealmObject;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.List;

public class ItemsOrderRealmModel extends RealmObject implements UpdatableRealmObject {
    /**
     * Each list keeps ids only, wrapped in RealmIntObject, in the order they were supplied.
     * eventList uses RealmStrObject wrappers for event ids.
     */
    private RealmList<RealmIntObject> videoList;
    private RealmList<RealmIntObject> newsList;
    private RealmList<RealmStrObject> eventList;
    private RealmList<RealmIntObject> articleList;
    private RealmList<RealmIntObject> mainCategories;
    private RealmList<RealmIntObject> scavengerHuntList;
    private RealmList<RealmIntObject> foodList;
    private RealmList<RealmIntObject> trailsList;
    private RealmList<RealmIntObject> newestDreams;

    public ItemsOrderRealmModel() {
    }

    /**
     * Looks up the stored object first. A new one is inserted only when none is found, so repeated
     * calls on a populated Realm do not create duplicates.
     */
    public static ItemsOrderRealmModel getInstance() {
        ItemsOrderRealmModel tmp = RealmManager.getSingleObject(ItemsOrderRealmModel.class);
        if(tmp == null){
            // The returned object is this new instance, not one read back from the Realm. It is
            // still returned when the insert fails and the error is logged.
            tmp = new ItemsOrderRealmModel();
            Realm mRealm = null;
            try {
                mRealm = Realm.getInstance(RealmManager.getOnlineConfig());
                // tmp is reassigned above, so the lambda needs this effectively final copy to
                // capture.
                ItemsOrderRealmModel finalTmp = tmp;
                mRealm.executeTransaction(realm -> realm.insertOrUpdate(finalTmp));
            } catch (Exception e) {
                LLog.INSTANCE.e("itemorder", e.toString());
            } finally {
                if(mRealm != null)
                    mRealm.close();
            }

        }

        return tmp;
    }

    public RealmList<RealmIntObject> getMainCategories(){
        return mainCategories;
    }

    public RealmList<RealmIntObject> getFoodList() {
        return foodList;
    }

    public RealmList<RealmIntObject> getVideoList() {
        return videoList;
    }

    public RealmList<RealmIntObject> getNewsList() {
        return newsList;
    }

    public RealmList<RealmStrObject> getEventList() {
        return eventList;
    }

    public RealmList<RealmIntObject> getScavengerHuntList() {
        return scavengerHuntList;
    }

    public RealmList<RealmIntObject> getArticleList() {
        return articleList;
    }

    public RealmList<RealmIntObject> getTrailsList() { return trailsList; }

    public RealmList<RealmIntObject> getNewestDreams() { return newestDreams; }

    public void setNewestDreams(final List<DreamEntity> newestDreams, Context context) {

        // The change is made on the object handed to execute rather than on this. The write
        // therefore lands on whatever instance updateItem supplies, which matters if this is
        // unmanaged.
        RealmUpdateManager.updateItem(context, this, this.getClass(), new RealmUpdateTransaction<ItemsOrderRealmModel>() {
            @Override
            public void execute(Realm realm, ItemsOrderRealmModel object) {
                object.setNewestListInternal(newestDreams);
            }

            @Override
            public String toString() {
                return "ItemsOrderRealmModel - setting newest list";
            }
        });
    }

    public void setScavengerHuntList(final List<NewTrailRealmModel> scavengerHuntList, Context context) {
        RealmUpdateManager.updateItem(context, this, this.getClass(), new RealmUpdateTransaction<ItemsOrderRealmModel>() {
            @Override
            public void execute(Realm realm, ItemsOrderRealmModel object) {
                object.setScavengerHuntListInternal(scavengerHuntList);
            }

            @Override
            public String toString() {
                return "ItemsOrderRealmModel - setting scavenger hunt list";
            }
        });
    }

    public void setTrailsList(final List<NewTrailRealmModel> trailsList, Context context) {
        RealmUpdateManager.updateItem(context, this, this.getClass(), new RealmUpdateTransaction<ItemsOrderRealmModel>() {
            @Override
            public void execute(Realm realm, ItemsOrderRealmModel object) {
                object.setTrailsListInternal(trailsList);
            }

            @Override
            public String toString() {
                return "ItemsOrderRealmModel - setting trails list";
            }
        });
    }

    public void setVideoList(final List<VideoRealmModel> videoList, Context context) {

        RealmUpdateManager.updateItem(context, this, this.getClass(), new RealmUpdateTransaction<ItemsOrderRealmModel>() {
            @Override
            public void execute(Realm realm, ItemsOrderRealmModel object) {
                object.setVideoListInternal(videoList);
            }

            @Override
            public String toString() {
                return "ItemsOrderRealmModel - setting video list";
            }
        });
    }

    /**
     * Unlike the set methods, this keeps the ids already stored and only appends new ones.
     */
    public void addNewsList(final List<NewsRealmModel> newsList, Context context) {

        RealmUpdateManager.updateItem(context, this, this.getClass(), new RealmUpdateTransaction<ItemsOrderRealmModel>() {
            @Override
            public void execute(Realm realm, ItemsOrderRealmModel object) {
                object.addNewsListInternal(newsList);
            }

            @Override
            public String toString() {
                return "ItemsOrderRealmModel - adding news to list";
            }
        });
    }

    public void addEventList(final List<EventRealmModel> eventList, Context context) {
        RealmUpdateManager.updateItem(context, this, this.getClass(), new RealmUpdateTransaction<ItemsOrderRealmModel>() {
            @Override
            public void execute(Realm realm, ItemsOrderRealmModel object) {
                object.addEventListInternal(eventList);
            }

            @Override
            public String toString() {
                return "ItemsOrderRealmModel - adding events to list";
            }
        });
    }

    public void setArticleList(final List<ArticleRealmModel> articleList, Context context) {
        RealmUpdateManager.updateItem(context, this, this.getClass(), new RealmUpdateTransaction<ItemsOrderRealmModel>() {
            @Override
            public void execute(Realm realm, ItemsOrderRealmModel object) {
                object.setArticlesInternal(articleList);
            }

            @Override
            public String toString() {
                return "ItemsOrderRealmModel - setting articles list";
            }
        });
    }


    public void setFoodList(final List<DreamEntity> foodList, Context context) {

        RealmUpdateManager.updateItem(context, this, this.getClass(), new RealmUpdateTransaction<ItemsOrderRealmModel>() {
            @Override
            public void execute(Realm realm, ItemsOrderRealmModel object) {
                object.setFoodListInternal(foodList);
            }

            @Override
            public String toString() {
                return "ItemsOrderRealmModel - setting food list";
            }
        });
    }

    public void setMainCategories(final List<CategoryRealmModel> categoryRealmModels, Context context) {
        RealmUpdateManager.updateItem(context, this, this.getClass(), new RealmUpdateTransaction<ItemsOrderRealmModel>() {
            @Override
            public void execute(Realm realm, ItemsOrderRealmModel object) {
                object.setMainCategoriesInternal(categoryRealmModels);
            }

            @Override
            public String toString() {
                return "ItemsOrderRealmModel - setting main categories list";
            }
        });
    }

    /**
     * Replaces the whole list. For example, trails with ids 5 and 9 give [5, 9]. A null input
     * leaves an empty list rather than null.
     */
    private void setScavengerHuntListInternal(List<NewTrailRealmModel> scavengerHuntList) {
        this.scavengerHuntList = new RealmList<>();
        if(scavengerHuntList != null) {
            for(NewTrailRealmModel item : scavengerHuntList) {
                this.scavengerHuntList.add(new RealmIntObject(item.getId()));
            }
        }
    }

    private void setTrailsListInternal(List<NewTrailRealmModel> trailsList) {
        this.trailsList = new RealmList<>();
        if(trailsList != null) {
            for(NewTrailRealmModel item : trailsList) {
                this.trailsList.add(new RealmIntObject(item.getId()));
            }
        }
    }

    private void setVideoListInternal(List<VideoRealmModel> videoList) {
        this.videoList = new RealmList<>();
        if(videoList != null) {
            for(VideoRealmModel item : videoList) {
                this.videoList.add(new RealmIntObject(item.getId()));
            }
        }
    }

    /**
     * The list is created on first use, and existing entries are kept. For example, stored [3, 7]
     * plus news with ids 7 and 8 gives [3, 7, 8], provided contains() reports 7 as present.
     */
    private void addNewsListInternal(List<NewsRealmModel> newsList) {
        if(this.newsList == null) {
            this.newsList = new RealmList<>();
        }
        if(newsList != null) {
            for(NewsRealmModel item : newsList) {
                // The id is wrapped for contains(), as the list holds RealmIntObject wrappers.
                if(!this.newsList.contains(new RealmIntObject(item.getId()))) {
                    this.newsList.add(new RealmIntObject(item.getId()));
                }
            }
        }
    }

    /**
     * Applies the same append-and-skip rule as the news list, using string id wrappers.
     */
    private void addEventListInternal(List<EventRealmModel> eventList) {
        if(this.eventList == null) {
            this.eventList = new RealmList<>();
        }
        if(eventList != null) {
            for(EventRealmModel item : eventList) {
                if(!this.eventList.contains(new RealmStrObject(item.getId()))) {
                    this.eventList.add(new RealmStrObject(item.getId()));
                }
            }
        }
    }

    /**
     * Applies the same replace-the-whole-list rule as the trails list: order follows the input,
     * and null clears the list.
     */
    private void setArticlesInternal(List<ArticleRealmModel> articleList) {
        this.articleList = new RealmList<>();
        if(articleList != null) {
            for(ArticleRealmModel item : articleList) {
                this.articleList.add(new RealmIntObject(item.getId()));
            }
        }
    }

    /**
     * Newest and food lists both hold DreamEntity ids and are rebuilt on each call.
     */
    private void setNewestListInternal(List<DreamEntity> newest) {
        this.newestDreams = new RealmList<>();
        if(newest != null) {
            for(DreamEntity item : newest) {
                this.newestDreams.add(new RealmIntObject(item.getId()));
            }
        }
    }

    private void setFoodListInternal(List<DreamEntity> foodList) {
        this.foodList = new RealmList<>();
        if(foodList != null) {
            for(DreamEntity item : foodList) {
                this.foodList.add(new RealmIntObject(item.getId()));
            }
        }
    }

    /**
     * Category ids replace the previous main-category order entirely.
     */
    private void setMainCategoriesInternal(List<CategoryRealmModel> categoryRealmModels) {
        this.mainCategories = new RealmList<>();
        if (categoryRealmModels != null) {
            for (CategoryRealmModel item : categoryRealmModels) {
                this.mainCategories.add(new RealmIntObject(item.getId()));
            }
        }
    }

    @Override
    public String getPrimaryKeyName() {
        return null;
    }

    @Override
    public Object getPrimaryKeyValue() {
        return null;
    }

}
