/*
 * Picks the next table plaque ad to show by rotating through locally stored ads, and prefetches
 * images after a response. loadAds starts from the ad at the AdHinge position and steps forward by
 * id with findNextAd, which wraps after the highest id. It returns the first candidate whose
 * package is not installed and saves the hinge at that ad. A candidate whose expiry has been
 * reached ends the search instead: it is posted through PlaqueCallbackRunnable and the context is
 * flagged noNeedCallback.
 */
package com.galvoTix.plaque;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.galvoTix.db.AdDatabase;
import com.galvoTix.db.dao.AdHinge;
import com.galvoTix.db.dao.Setting;
import com.galvoTix.model.BusinessDataContext;
import com.galvoTix.model.bean.AdInfo;
import com.galvoTix.model.bean.TableplaqueAdInfo;
import com.galvoTix.request.handler.BaseAdBusiness;
import com.galvoTix.request.thread.ThreadPool;
import com.galvoTix.util.DensityUtil;
import com.galvoTix.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class PlaqueAdBusiness<T extends AdInfo> extends BaseAdBusiness<T> {
    @Override
    protected List<T> loadAds(BusinessDataContext<T> businessData, AdHinge adHinge) {
        List<T> adInfoList = new ArrayList<>();
        AdDatabase<T> adDatabase = new AdDatabase<>(businessData.getContext());
        T adInfo;
        T returnAd = null;
        // 总共多少个广告
        int maxId = adDatabase.countAds(businessData.getAdType());
        // maxId is the stored ad count for this type, which findNextAd also treats as the highest
        // id, and it caps the loop at one pass. If no ad exists at the hinge position, the context
        // is marked interrupted and an empty list is returned.
        adInfo = adDatabase.queryAd(businessData.getAdType(), adHinge.getAdId(), adHinge.getCategory(), false);
        if (adInfo != null) {
            for (int i = 0; i < maxId; i++) {
                returnAd = findNextAd(adInfo, businessData.getAdType(), adDatabase, maxId, true);
                // A gap in ids bumps the starting ad's id, so the next pass asks for the id after
                // the gap.
                if (returnAd == null) {
                    adInfo.setId(adInfo.getId() + 1);
                    // 如果当前广告为空，则向下一个广告继续轮询
                    continue;
                }

                // This runs once now has reached the candidate's expires value. The hinge stays at
                // the current ad, the candidate is delivered alone on the pool, and the returned
                // list is empty.
                if (TimeUtil.now() - returnAd.getExpires() >= 0) {
                    saveHinge(adDatabase, adHinge, maxId, adInfo);
                    List<T> callbackList = new ArrayList<>();
                    callbackList.add(returnAd);
                    ThreadPool.post(new PlaqueCallbackRunnable(this, businessData, callbackList));
                    returnAd = null;
                    businessData.setNoNeedCallback(true);
                    break;
                }

                // getApplicationInfo throws NameNotFoundException for a package that is not on the
                // device, which leaves isInstalled false.
                PackageManager packageManager = businessData.getContext().getPackageManager();
                boolean isInstalled = false;
                try {
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo
                            (returnAd.getPackageName(), PackageManager.GET_META_DATA);
                    applicationInfo.loadLabel(packageManager).toString();
                    isInstalled = true;
                } catch (PackageManager.NameNotFoundException e) {
                }
                // 未安装的应用才返回
                if (!isInstalled) {
                    saveHinge(adDatabase, adHinge, maxId, returnAd);
                    break;
                }

                // 取完数据库最后一条仍未拿到有效数据，则重置到第一条
                if (i == maxId - 1) {
                    // With maxId 3, if every candidate is installed, the third pass (i = 2) saves
                    // the hinge at the ad with id 3 and returns nothing.
                    saveHinge(adDatabase, adHinge, maxId, adDatabase.queryAdById(businessData.getAdType(), maxId, false));
                    returnAd = null;
                    break;
                }
                adInfo = returnAd;
            }

            if (returnAd != null) {
                adInfoList.add(returnAd);
            }
            return adInfoList;
        } else {
            businessData.setInterrupt(true);
            return adInfoList;
        }
    }

    /**
     * 获取下一条广告
     */
    private T findNextAd(T currentAd, int adType, AdDatabase<T> adDatabase, int maxId, boolean
            needCheckDate) {
        T adInfo;
        // Ids run from 1 to maxId. From id 2 of 3 this queries id 3. From id 3 it tries 1 and then
        // 2, stopping at the first ad found, and if both are empty it returns whatever id 3
        // yields, possibly null.
        if (currentAd.getId() == maxId) {
            adInfo = null;
            for (int i = 0; i < maxId; i++) {
                adInfo = adDatabase.queryAdById(adType, i + 1, needCheckDate);
                if ((i + 1) == maxId) {
                    break;
                }
                if (adInfo != null) {
                    break;
                }
            }
        } else {
            adInfo = adDatabase.queryAdById(adType, (int) (currentAd.getId() + 1), needCheckDate);
        }
        return adInfo;
    }

    @Override
    public void onRequest(BusinessDataContext<T> businessDataContext) {
        super.onRequest(businessDataContext);
    }

    @Override
    public void onRequestEnd(BusinessDataContext<T> businessDataContext) {
        super.onRequestEnd(businessDataContext);
    }

    @Override
    protected void onResponse(BusinessDataContext<T> businessData, AdDatabase<T> database) {
        super.onResponse(businessData, database);
        // Images are prefetched only when noNeedCallback is set. Each ad is cast to
        // TableplaqueAdInfo, and an ad whose kind is 4 is skipped.
        if (businessData != null && businessData.isNoNeedCallback() && businessData.getResponseData() != null && businessData.getResponseData().getAd() != null) {
            List<T> adInfos = businessData.getResponseData().getAd().getAdList();
            Setting setting = database.querySetting(businessData.getAdType());
            for (T adInfo : adInfos) {
                TableplaqueAdInfo tableplaqueAdInfo = (TableplaqueAdInfo) adInfo;
                if (tableplaqueAdInfo.getKind() != 4) {
                    DensityUtil.loadImage(businessData.getContext(), buildPlaqueImageUrl(tableplaqueAdInfo, setting), null);
                }
            }
        }
    }

    @Override
    protected void onRequestFinish(BusinessDataContext<T> businessDataContext, AdDatabase<T> adDatabase) {
    }

    /**
     * A path starting with http is returned as is, a relative path gets the setting's resources
     * address prepended, and an empty path gives null.
     */
    protected String buildPlaqueImageUrl(TableplaqueAdInfo adInfo, Setting setting) {
        if (!TextUtils.isEmpty(adInfo.getTablePlaqueImg())) {
            if (adInfo.getTablePlaqueImg().startsWith("http")) {
                return adInfo.getTablePlaqueImg();
            }
            return setting.getResourcesAddr() + adInfo.getTablePlaqueImg();
        }
        return null;
    }
}
