/*
 * Callbacks for a material screen: the loaded materials, an empty result, and upload progress
 * reported with a guid, an md5 and a long count.
 */
package com.app.yikeshijie.mvp.contract;

import com.app.yikeshijie.base.IBaseView;
import com.app.yikeshijie.bean.Material;

import java.util.List;

public interface MaterialView extends IBaseView {

    /**
     * 展示素材列表
     */
    void showMaterials(List<Material> list);

    /** 没有素材 */
    void onMaterialsEmpty();

    /**
     * 展示上传进度
     */
    void onUploadProgress(String guid, String md5, long progress);
}
