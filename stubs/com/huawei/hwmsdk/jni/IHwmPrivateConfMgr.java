/*
 * Stand-in for the meeting SDK's native conference manager. It keeps the meeting this client is
 * in and the QR-code pairing state. Joining a meeting by id accepts numeric ids only; while the
 * client is in another meeting the join fails with CMS_ONLINE_CONF_IN_COMMUNAL and the conflict
 * details (that meeting is the client's own, so it may end it), unless the join asks to stop the
 * conflicting meeting. Every other asynchronous call with input is accepted and answered.
 */
package com.huawei.hwmsdk.jni;

import com.huawei.hwmsdk.enums.AutoRegisterMode;
import com.huawei.hwmsdk.enums.CallPairReasonType;
import com.huawei.hwmsdk.enums.NonceType;
import com.huawei.hwmsdk.enums.PairRoleType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.BookConfParam;
import com.huawei.hwmsdk.model.param.ConfJoinByLinkParam;
import com.huawei.hwmsdk.model.param.JoinConfParam;
import com.huawei.hwmsdk.model.param.NonceJoinConfParam;
import com.huawei.hwmsdk.model.param.StartPairParam;
import com.huawei.hwmsdk.model.result.BasicConfInfo;
import com.huawei.hwmsdk.model.result.CallPairAcceptInfo;
import com.huawei.hwmsdk.model.result.ConfConflictInfo;
import com.huawei.hwmsdk.model.result.CreateConfResult;
import com.huawei.hwmsdk.model.result.GetSliderResultInfo;
import com.huawei.hwmsdk.model.result.JoinConfFailedInfo;
import com.huawei.hwmsdk.model.result.JoinConfResultInfo;

import java.util.UUID;

/**
 * Keeps the joined meeting and a QR pairing state in memory and answers each accepted call from
 * Java through NativeEngine. The result and notify pointers it is handed are stored but never
 * read, so no answer travels through them. This differs from the SDK's native conference manager,
 * which reports its results through the callbacks registered with it.
 */
public final class IHwmPrivateConfMgr {
    private static final int PAIR_IDLE = 0;
    private static final int PAIR_PAIRING = 1;
    private static final int PAIR_PAIRED = 2;

    private static final IHwmPrivateConfMgr INSTANCE = new IHwmPrivateConfMgr();

    private long resultCallback;
    private long notifyCallback;
    private JoinConfParam currentConf;
    private int pairState = PAIR_IDLE;
    private boolean pairServer;
    private boolean uploadKeyLog;

    public static IHwmPrivateConfMgr getInstance() {
        return INSTANCE;
    }

    public synchronized void setPrivateConfMgrResultCallback(long cPointer) {
        resultCallback = cPointer;
    }

    public synchronized void setPrivateConfMgrNotifyCallback(long cPointer) {
        notifyCallback = cPointer;
    }

    public synchronized int joinConfDirect(JoinConfParam param) {
        if (param == null || param.getConfId() == null || !param.getConfId().matches("\\d+")) {
            return NativeEngine.INVALID_PARAM;
        }
        if (currentConf != null && !currentConf.getConfId().equals(param.getConfId())
            && !param.getIsStopConflictConf()) {
            ConfConflictInfo conflict = new ConfConflictInfo(currentConf.getConfId(), true, "", "");
            return NativeEngine.fail("joinConfDirect", SDKERR.CMS_ONLINE_CONF_IN_COMMUNAL,
                new JoinConfFailedInfo(param, conflict));
        }
        currentConf = param;
        return NativeEngine.answer("joinConfDirect", new JoinConfResultInfo(param.getConfId()));
    }

    public int bookCtdConf(BookConfParam param) {
        return NativeEngine.answerInput("bookCtdConf", param, new CreateConfResult());
    }

    public synchronized int startQrCodePair(StartPairParam param) {
        if (param == null || pairState != PAIR_IDLE) {
            return param == null ? NativeEngine.INVALID_PARAM : NativeEngine.WRONG_STATE;
        }
        pairState = PAIR_PAIRING;
        return NativeEngine.answer("startQrCodePair", null);
    }

    /** Starts a pairing even while another one is under way. */
    public synchronized int startQrCodePairForce(StartPairParam param) {
        if (param == null) {
            return NativeEngine.INVALID_PARAM;
        }
        pairState = PAIR_PAIRING;
        return NativeEngine.answer("startQrCodePairForce", null);
    }

    public synchronized int endQrCodePair() {
        if (pairState == PAIR_IDLE) {
            return NativeEngine.WRONG_STATE;
        }
        pairState = PAIR_IDLE;
        return NativeEngine.answer("endQrCodePair", null);
    }

    public synchronized int joinPairConf(String param) {
        if (param == null || pairState != PAIR_PAIRING) {
            return param == null ? NativeEngine.INVALID_PARAM : NativeEngine.WRONG_STATE;
        }
        pairState = PAIR_PAIRED;
        return NativeEngine.answer("joinPairConf", null);
    }

    public int getConfPairState() {
        return pairState;
    }

    public int joinConfByVerifyCode(String verifyCode, AutoRegisterMode mode) {
        return NativeEngine.answerInput("joinConfByVerifyCode", verifyCode, new JoinConfResultInfo(null));
    }

    public int joinConfByLink(ConfJoinByLinkParam param) {
        return NativeEngine.answerInput("joinConfByLink", param, new JoinConfResultInfo(null));
    }

    public int joinConfByNonce(NonceJoinConfParam param) {
        return NativeEngine.answerInput("joinConfByNonce", param, new JoinConfResultInfo(null));
    }

    public int requestVerifycode(int type, int action) {
        return NativeEngine.answer("requestVerifycode", null);
    }

    public int refreshSlider() {
        return NativeEngine.answer("refreshSlider", new GetSliderResultInfo());
    }

    public int checkNeedSliderAuth(String sliderId, String sliderType) {
        return NativeEngine.answerInput("checkNeedSliderAuth", sliderId, new GetSliderResultInfo());
    }

    public synchronized int setUploadKeyLog(boolean upload) {
        uploadKeyLog = upload;
        return NativeEngine.OK;
    }

    public synchronized int initPairServer(PairRoleType role, int serverIp, int serverPort) {
        if (role == null || serverPort <= 0) {
            return NativeEngine.INVALID_PARAM;
        }
        pairServer = true;
        return NativeEngine.OK;
    }

    public synchronized int acceptPairRequest(CallPairAcceptInfo info) {
        if (!pairServer) {
            return NativeEngine.WRONG_STATE;
        }
        if (info == null) {
            return NativeEngine.INVALID_PARAM;
        }
        pairState = PAIR_PAIRED;
        return NativeEngine.OK;
    }

    public synchronized int cancelPair(long reqId, CallPairReasonType reason) {
        pairState = PAIR_IDLE;
        return NativeEngine.OK;
    }

    public synchronized int pairSendJoinconfInfo(long reqId, int containPwd) {
        return pairState == PAIR_PAIRED && currentConf != null ? NativeEngine.OK : NativeEngine.WRONG_STATE;
    }

    public synchronized int uninitPairServer() {
        pairServer = false;
        return NativeEngine.OK;
    }

    public int queryBasicConfInfo(String nonce, String confId) {
        return NativeEngine.answerInput("queryBasicConfInfo", confId, new BasicConfInfo());
    }

    /** Answers a fresh nonce and the type it was issued for. */
    public int queryNonceByType(NonceType type) {
        if (type == null) {
            return NativeEngine.INVALID_PARAM;
        }
        // The nonce is a random UUID made on the device, not one issued by a meeting server.
        return NativeEngine.answer("queryNonceByType", UUID.randomUUID().toString(), type.name());
    }
}
