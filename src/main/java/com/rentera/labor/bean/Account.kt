/*
 * Holds the signed-in user's profile as one process-wide cached object, which is restored from the
 * saved user JSON the first time instance is read. The companion keeps a single volatile
 * reference: instance fills it lazily and setInstance overwrites it. Login state comes from
 * sessionId through isLogin. Profile fields default to empty strings and zeros, so an Account with
 * nothing restored into it reports itself logged out.
 */
package com.rentera.labor.bean

import com.rentera.frame.tool.shared.SaveTool
import com.rentera.frame.utils.StringUtils
import com.rentera.frame.utils.Utils
import com.rentera.net.gson.GsonTool

class Account {

    companion object {

        /**
         * Volatile, so the unlocked null check in instance sees a reference that another thread
         * has fully published.
         */
        @Volatile
        private var account: Account? = null

        /**
         * Built once under the lock. The first read tries to restore the saved user JSON; if that
         * fails it keeps a blank Account, whose isLogin is false. It is published only once built.
         */
        val instance: Account?
            get() {
                if (account == null) {
                    synchronized(Account::class.java) {
                        if (account == null) {
                            var built = Account()
                            try {
                                if (Utils.context != null) {
                                    val tool = SaveTool(Utils.context!!)
                                    val user = tool.user
                                    val bean = GsonTool.getBean(user!!, Account::class.java)
                                    if (bean != null) {
                                        built = bean
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            account = built
                        }
                    }
                }
                return account
            }

        /**
         * Assigns without taking the lock. Passing null makes the next instance read rebuild the
         * Account from the saved JSON.
         */
        fun setInstance(ac: Account?) {
            account = ac
        }
    }

    val isLogin: Boolean
        get() = !StringUtils.isEmpty(sessionId)
    var id: Int = 0
        private set
    /**
     * This instance property has the same name as the companion's cached field; inside the
     * companion, account means the cached Account.
     */
    val account: String = ""
    val email: String = ""
    val registerTime: String = ""
    val registerIp: String = ""
    val activateTime: String = ""
    val createTime: String = ""
    val updateTime: String = ""
    var type: Int = 0
        private set
    var state: Int = 0
        private set
    val mobile: String = ""
    val openId: String = ""
    val qqId: String = ""
    val weichatId: String = ""
    val sinaId: String = ""
    val xcxId: String = ""
    val sessionId: String = ""
    var token: String? = null
    var isExistBandingTag: Boolean = false
        private set
    var memberState: Int = 0
        private set
    val otherIds: String = ""
}
