package com.rentera.labor

import com.rentera.frame.http.base.UrlBase
import com.rentera.frame.mgr.BaseApplication
import com.rentera.net.NetUtils
import com.rentera.net.base.HttpTool
import com.rentera.rongim.RongImTool

/**
 * 应用入口: 网络地址、网络工具、融云 IM
 */
class LaborApplication : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        UrlBase.init()
        // The setting rentera.server (e.g. http://127.0.0.1:8090) points requests and images at that server.
        System.getProperty("rentera.server")?.let {
            HttpTool.setBaseUrl(it)
            UrlBase.imageUrl = it.trimEnd('/') + "/"
        }
        NetUtils.init(this)
        RongImTool.init(this)
    }
}
