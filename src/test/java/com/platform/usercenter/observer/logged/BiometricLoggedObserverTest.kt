/*
 * Tests the offer to turn on biometric login after sign-in, using an in-memory AndroidKeyStore
 * provider and a BiometricPrompt shadow that passes only when the test calls it. setUp fakes a
 * device with a strong biometric and an enrolled fingerprint. It stores account 3003 with its
 * token and serves a binding status of not bound with a secret. launch injects the view-model
 * factory and starts BiometricLoggedObserver on a blank fragment, recording the fragment-result
 * key it sends. offerAndAccept accepts the dialog and passes the prompt. The tests cover a
 * successful bind, a refused bind, a bind the server reports as not done, an account already bound
 * and a key invalidated by new fingerprints.
 */
package com.platform.usercenter.observer.logged

import android.content.DialogInterface
import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import android.hardware.fingerprint.FingerprintManager
import android.os.CancellationSignal
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.oplus.games.explore.impl.signOutAll
import com.platform.usercenter.BaseApp
import com.platform.usercenter.AccountInject
import com.platform.usercenter.ac.storage.CoreInject
import com.platform.usercenter.ac.storage.table.AccountInfo
import com.platform.usercenter.ac.storage.table.SecondaryTokenInfo
import com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider
import com.platform.usercenter.core.di.component.AccountUiInject
import com.platform.usercenter.data.BindBiometric
import com.platform.usercenter.repository.LocalBiometricBindDataSource
import com.platform.usercenter.tools.ApkInfoHelper
import com.platform.usercenter.ui.onkey.loginhalf.HalfLoginInputCodFragment
import com.platform.usercenter.verify.ui.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowFingerprintManager
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import standin.StandInServer
import java.io.File
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.concurrent.Executor
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * The device's key store (Robolectric has none): AES keys by alias, kept in memory, used by the
 * JDK's ciphers.
 */
class TestAndroidKeyStore : Provider("AndroidKeyStore", "1.0", "test key store") {
    /**
     * The JCA instantiates these classes by name when code asks for the "AndroidKeyStore" key
     * store or an AES key generator from this provider.
     */
    init {
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", Generator::class.java.name)
    }

    /**
     * Every entry lives in the shared companion map, so the generator's keys are visible here.
     * Load and store do nothing, and certificates are never kept, so certificate queries give null
     * or false.
     */
    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineAliases() = Collections.enumeration(keys.keys)
        override fun engineSize() = keys.size
        override fun engineLoad(stream: java.io.InputStream?, password: CharArray?) {}
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        /**
         * Entries set through this path must be secret keys, because the cast to SecretKey fails
         * for any other key type.
         */
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) { keys[alias] = key as SecretKey }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: java.io.OutputStream?, password: CharArray?) {}
    }

    /**
     * Only a KeyGenParameterSpec can initialise it; the other init forms throw, and generating
     * before init fails on the lateinit spec.
     */
    class Generator : KeyGeneratorSpi() {
        private lateinit var spec: KeyGenParameterSpec
        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException()
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException()
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) { spec = params as KeyGenParameterSpec }
        /**
         * The key size is given in bits, so a 256-bit spec yields 32 random bytes. The key is
         * stored under the spec's alias so the store can find it later.
         */
        override fun engineGenerateKey(): SecretKey =
            SecretKeySpec(ByteArray(spec.keySize / 8).also { SecureRandom().nextBytes(it) }, "AES").also { keys[spec.keystoreAlias] = it }
    }

    companion object {
        /**
         * Shared by the store, the generator and the tests. It outlives each test, so setUp clears
         * it.
         */
        val keys = HashMap<String, SecretKey>()
    }
}

/** The system's biometric prompt: it keeps the prompt's cipher, which a passed check hands back. */
@Implements(BiometricPrompt::class)
class ShadowCryptoBiometricPrompt {
    /**
     * Shadows the authenticate overload that takes a CryptoObject. Instead of calling back at
     * once, it keeps a pass action. That action posts success on the caller's executor with a
     * result built from the same CryptoObject, so the caller gets back the cipher it handed in.
     */
    @Implementation
    protected fun authenticate(crypto: BiometricPrompt.CryptoObject, cancel: CancellationSignal, executor: Executor,
                               callback: BiometricPrompt.AuthenticationCallback) {
        pass = {
            executor.execute {
                callback.onAuthenticationSucceeded(ReflectionHelpers.callConstructor(BiometricPrompt.AuthenticationResult::class.java,
                    ClassParameter.from(BiometricPrompt.CryptoObject::class.java, crypto), ClassParameter.from(Int::class.javaPrimitiveType, 2)))
            }
        }
    }

    companion object {
        /**
         * Stays null until a prompt has been shown, which is what offerAndAccept polls for.
         */
        var pass: (() -> Unit)? = null
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCryptoBiometricPrompt::class])
class BiometricLoggedObserverTest {

    @get:Rule
    val tmp = TemporaryFolder()

    private lateinit var data: File

    @Before
    fun setUp() {
        data = tmp.newFolder("data")
        // The static prompt action and key map would otherwise carry over from a previous test.
        ShadowCryptoBiometricPrompt.pass = null
        TestAndroidKeyStore.keys.clear()
        System.setProperty("games.server", "https://127.0.0.1:${StandInServer.start(data)}")
        // Security providers are process-wide, so the provider is added only when no
        // "AndroidKeyStore" provider is installed yet.
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(TestAndroidKeyStore())
        val app = RuntimeEnvironment.getApplication()
        BaseApp.mContext = app
        BaseApp.init(app)
        // a device with a strong biometric and a fingerprint enrolled
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        Shadow.extract<ShadowFingerprintManager>(app.getSystemService(FingerprintManager::class.java)).setHasEnrolledFingerprints(true)
        // Both a strong biometric and the ability to authenticate are reported, so the device
        // qualifies for the offer.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).apply {
            setCanAuthenticate(true)
            setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        }
        // signed in as 3003, with its token for the app
        val storage = CoreInject.get().getStorageComponent().storageRepository()
        // Account 3003's token row holds "token-3003", which the bind request body must later
        // contain.
        storage.insert(AccountInfo("3003", "primary", null, "runner", "IN", false, false, 0L, null, null,
            "runner@example.com", "1", "1", "1", null))
        storage.insertAllSecondary(listOf(SecondaryTokenInfo("3003", app.packageName,
            ApkInfoHelper.getSignatureDigest(app.packageName, app), "token-3003", "1", null)))
        // The store insert reaches the core provider asynchronously.
        waitFor { ARouter.getInstance().navigation(IAccountCoreProvider::class.java).account() != null }
        // The default status is not bound, with "secret-3003" as the secret the device must keep
        // only in encrypted form.
        serve("api/v8.16/biometrics/check/binding-status", """{"success": true, "data": {"bindStatus": false, "encryptStr": "secret-3003"}}""")
    }

    @After
    fun tearDown() {
        // Signs the account out so it does not leak into the next test.
        signOutAll()
        System.clearProperty("games.server")
    }

    /**
     * Maps a request path to a reply file. For example, "api/v8.16/biometrics/bind" becomes
     * data/api/v8.16/biometrics/bind.json, with its folders created first.
     */
    private fun serve(path: String, json: String) =
        File(data, "$path.json").apply { parentFile!!.mkdirs() }.writeText(json)

    /** The login's page after a login launches the offer; the result's key once the offer ends. */
    private fun launch(): Array<String?> {
        // The core component must be injected into AccountUiInject before the fragment injection
        // below, which depends on it.
        AccountInject.getInstance().clientComponent.provideAccountCoreComponentFactory().create()
            .injectComponent(AccountUiInject.getInstance())
        // The fragment is never attached. It is built only so injection fills its private
        // mFactory, which is read by reflection and handed to the observer.
        val factory = HalfLoginInputCodFragment().also { AccountUiInject.getInstance().inject(it) }
            .let { ReflectionHelpers.getField<ViewModelProvider.Factory>(it, "mFactory") }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = Fragment()
        // commitNow attaches the blank fragment at once, so the observer gets a fragment that is
        // already added.
        activity.supportFragmentManager.beginTransaction().add(page, "page").commitNow()
        // A one-slot array lets the listener lambda record the result key, which stays null until
        // the offer ends.
        val result = arrayOf<String?>(null)
        activity.supportFragmentManager.setFragmentResultListener("biometric_logged_result", activity) { key, _ -> result[0] = key }
        // launch(false) must accept the request, otherwise no offer follows.
        assertTrue(BiometricLoggedObserver(page, factory, "3003").launch(false))
        return result
    }

    /** The offer shows, and the user turns the biometric login on and passes the prompt. */
    private fun offerAndAccept(): Array<String?> {
        val result = launch()
        waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { ShadowCryptoBiometricPrompt.pass != null }
        // Passing the prompt posts the success callback through the executor captured by the
        // shadow.
        ShadowCryptoBiometricPrompt.pass!!()
        waitFor { result[0] != null }
        return result
    }

    @Test
    fun turningOnBiometricLoginBindsTheAccount() {
        serve("api/v8.16/biometrics/bind", """{"success": true, "data": {"bindResult": true}}""")
        assertEquals("biometric_logged_result", offerAndAccept()[0])

        assertEquals("Fingerprint login is on", ShadowToast.getTextOfLatestToast())
        // The last bind request is checked, so earlier requests in the shared log do not matter.
        val bind = StandInServer.received().last { it.path.endsWith("biometrics/bind") }
        assertTrue(String(bind.body).contains("\"userToken\":\"token-3003\""))
        // the device keeps the account's secret as the biometric key encrypted it
        val kept = LocalBiometricBindDataSource(RuntimeEnvironment.getApplication()).queryBiometricBind("3003", "BIND_BIOMETRIC").value!!
        // The kept record holds a 16-byte IV and encrypted data that differs from the plain
        // secret.
        assertEquals(16, kept.initializationVector.size)
        assertTrue(kept.encryptData.isNotEmpty() && kept.encryptData != "secret-3003")
    }

    @Test
    fun aRefusedBindIsToldAndNothingIsKept() {
        // A failure reply with an error code; no bind record should be written.
        serve("api/v8.16/biometrics/bind", """{"success": false, "error": {"code": 1112006, "message": "bind failed"}}""")
        offerAndAccept()

        assertEquals("Fingerprint login couldn't be turned on. Try again later.", ShadowToast.getTextOfLatestToast())
        assertNull(LocalBiometricBindDataSource(RuntimeEnvironment.getApplication()).queryBiometricBind("3003", "BIND_BIOMETRIC").value)
    }

    @Test
    fun aBindTheServerReportsAsNotDoneIsNotToldAsOn() {
        serve("api/v8.16/biometrics/bind", """{"success": true, "data": {"bindResult": false}}""")
        // The offer still ends with its result key even though the server reports the bind as not
        // done.
        assertEquals("biometric_logged_result", offerAndAccept()[0])

        assertNotEquals("Fingerprint login is on", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anAccountBoundOnServerAndDeviceIsNotAskedAgain() {
        // The server reports the account as bound, and the device also keeps a record, so no offer
        // should appear.
        serve("api/v8.16/biometrics/check/binding-status", """{"success": true, "data": {"bindStatus": true, "encryptStr": "secret-3003"}}""")
        LocalBiometricBindDataSource(RuntimeEnvironment.getApplication())
            .insertOrUpdateBiometricBind(BindBiometric("3003", ByteArray(16), "kept", "BIND_BIOMETRIC", 1L))
        val result = launch()
        waitFor { result[0] != null }

        // Only the sign-in toast shows, and no dialog was ever created.
        assertEquals("Signed in", ShadowToast.getTextOfLatestToast())
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun changedFingerprintsDropTheBindAndAskAgain() {
        // Answers the unbind request made once the key is found invalid.
        serve("api/v8.16/biometrics/unbind", """{"success": true, "data": {"unbindResult": true}}""")
        LocalBiometricBindDataSource(RuntimeEnvironment.getApplication())
            .insertOrUpdateBiometricBind(BindBiometric("3003", ByteArray(16), "kept", "BIND_BIOMETRIC", 1L))
        // a fingerprint enrolled since the key was made: the key store refuses the key
        TestAndroidKeyStore.keys["3003"] = object : SecretKey {
            override fun getAlgorithm() = "AES"
            override fun getFormat() = "RAW"
            override fun getEncoded(): ByteArray = throw KeyPermanentlyInvalidatedException()
        }
        // The invalidated key leads to a notice dialog instead of the normal offer.
        launch()
        waitFor { ShadowDialog.getLatestDialog() is AlertDialog }

        assertEquals("The fingerprints on this device have changed. Turn fingerprint login on again to keep using it.",
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        // Along with the notice, the server is asked to unbind, and the key and local record for
        // 3003 are both removed.
        assertTrue(StandInServer.received().any { it.path.endsWith("biometrics/unbind") })
        assertNull(TestAndroidKeyStore.keys["3003"])
        assertNull(LocalBiometricBindDataSource(RuntimeEnvironment.getApplication()).queryBiometricBind("3003", "BIND_BIOMETRIC").value)
    }
}
