/*
 * Annotation processor for @CardClass: it checks every annotated element, collects its codes and
 * writes one Java class whose static init registers each code with its class through CardApi.add.
 * init must run first, because it caches the compiler utilities and the base card type that
 * collectCard tests against. process drives collectCard into a shared list, hands that list to
 * buildConfigClass and writes the result through the Filer. Problems are reported as compiler
 * diagnostics, and progress is printed as plain stdout lines.
 */
package card.compiler

import com.squareup.javapoet.JavaFile
import com.squareup.javapoet.MethodSpec
import com.squareup.javapoet.TypeSpec

import javax.annotation.processing.AbstractProcessor
import javax.annotation.processing.Filer
import javax.annotation.processing.Messager
import javax.annotation.processing.ProcessingEnvironment
import javax.annotation.processing.RoundEnvironment
import javax.lang.model.SourceVersion
import javax.lang.model.element.Element
import javax.lang.model.element.ElementKind
import javax.lang.model.element.Modifier
import javax.lang.model.element.TypeElement
import javax.lang.model.util.Elements
import javax.lang.model.util.Types
import javax.tools.Diagnostic

class CardConfigProcessor : AbstractProcessor() {

    private lateinit var messager: Messager

    private lateinit var typesUtil: Types

    private lateinit var elementsUtil: Elements

    private lateinit var filer: Filer

    /**
     * Every annotated class must be a subtype of this base card type, which is looked up in init.
     */
    private lateinit var baseCardType: TypeElement

    companion object {

        /**
         * Return values of collectCard; only STATE_OK means a triple was added to the list.
         */
        private const val STATE_OK = 1
        private const val STATE_OK_BUT_NO_CODES = 2
        private const val STATE_ERROR = 3

    }

    override fun getSupportedAnnotationTypes() = setOf(CardClass::class.java.canonicalName)

    override fun getSupportedSourceVersion(): SourceVersion = SourceVersion.latestSupported()

    override fun init(processingEnv: ProcessingEnvironment) {
        super.init(processingEnv)

        messager = processingEnv.messager
        typesUtil = processingEnv.typeUtils
        elementsUtil = processingEnv.elementUtils
        filer = processingEnv.filer

        // Looked up by its fully qualified name; the subtype test in collectCard compares against
        // this type.
        baseCardType = elementsUtil.getTypeElement("com.oplus.common.card.AbstractCard")

    }

    //收集被注解的卡片类,返回 STATE_ 状态值
    private fun collectCard(
        element: Element, glassDataList: MutableList<Triple<IntArray, String, TypeElement>>
    ): Int {

        // Kind CLASS excludes interfaces, enums and annotation types, so those get an error
        // diagnostic, which fails the compile.
        if (element.kind != ElementKind.CLASS) {
            error("@CardClass should only be annotated on classes(enum not included), found ${element.asType()}")
            return STATE_ERROR
        }

        val typeElement = element as TypeElement

        val elementType = typeElement.asType()

        // Indirect subclasses also pass, since isSubtype follows the whole hierarchy.
        if (typesUtil.isSubtype(elementType, baseCardType.asType())) {
            val annotation = element.getAnnotation(CardClass::class.java)

            val value = annotation.codes

            val desc =  annotation.desc

            // A class with an empty codes array is accepted with a warning but not added, so it
            // gets no registration line.
            if (value.isNotEmpty()) {

                glassDataList.add(Triple(value, desc, typeElement))

                return STATE_OK
            } else {
                warn("Card class ${typeElement.qualifiedName} annotated with no 'codes'.")
                return STATE_OK_BUT_NO_CODES
            }

        } else {

            error("${typeElement.qualifiedName} is annotated with @CardClass, but it is not a subtype of com.oplus.common.card.AbstractCard")

            return STATE_ERROR
        }
    }

    /**
     * Builds a public final class with a private constructor and one public static init method.
     * The name ends in the current time in milliseconds, so separate runs give different names.
     */
    private fun buildConfigClass(elementList: List<Triple<IntArray, String, TypeElement>>): TypeSpec {

        //生成的类名
        val className = "CardConfig_generated_${System.currentTimeMillis()}"

        //构造函数
        val constructor = MethodSpec.constructorBuilder().addModifiers(
            Modifier.PRIVATE
        ).build()

        //init方法
        val initBuilder = MethodSpec.methodBuilder("init").addModifiers(
            Modifier.PUBLIC
        ).addModifiers(Modifier.STATIC)

        // One statement per code per class: codes {3, 5} on class a.B give CardApi.add(3,
        // a.B.class) and CardApi.add(5, a.B.class).
        elementList.forEach {
            it.first.forEach { code ->
                initBuilder.addStatement(
                    //生成的代码如下:  CardApi.add(int, Type.class);
                    "com.oplus.common.card.CardApi.add($code, ${it.third.qualifiedName}.class)"
                )
            }
        }

        val initMethod = initBuilder.build()

        //生成类
        return TypeSpec.classBuilder(className)

            .addModifiers(Modifier.PUBLIC, Modifier.FINAL)

            .addMethod(constructor)

            .addMethod(initMethod)

            .build()
    }

    override fun process(
        elements: MutableSet<out TypeElement>?, roundEnv: RoundEnvironment?

    ): Boolean {
        if (roundEnv == null) {
            return false
        }

        // Later rounds that carry no @CardClass arrive with an empty set and stop here, so a file
        // is written only in rounds that have the annotation.
        if (elements.isNullOrEmpty()) {
            return false
        }

        log("\n+++++++++ Collecting card classes ++++++++")
        //存放待生成的卡片类
        val configElements = mutableListOf<Triple<IntArray, String, TypeElement>>()

        //遍历所有被CardClass注解的节点
        for (element in roundEnv.getElementsAnnotatedWith(CardClass::class.java)) {

            val elementType = collectCard(element, configElements)

            // An element that fails collectCard gets a second error here and is skipped, and the
            // loop keeps going, so one build reports every bad annotation.
            when (elementType) {
                STATE_OK -> {
                    log("Card class ${element.asType()} collected.")
                }
                STATE_OK_BUT_NO_CODES -> {
                    log("Card class ${element.asType()} collected, but no codes specified.")
                }
                else -> {
                    error("Invalid @CardClass annotation on element: $element")
                    continue
                }
            }
        }

        //生成类
        val classSpec = buildConfigClass(configElements)

        //输出生成的源文件
        JavaFile.builder("com.oplus.common.card.generated", classSpec).build().writeTo(filer)

        log("+++++++++ Done ++++++++\n")

        // Returning false leaves @CardClass unclaimed, so other processors may handle it as well.
        return false
    }

    /**
     * Prints to standard output rather than through the Messager, so these lines are not compiler
     * diagnostics.
     */
    private fun log(msg: Any?) {
        println(msg)
    }

    private fun note(msg: Any?) {
        messager.printMessage(Diagnostic.Kind.NOTE, msg.toString())
    }

    private fun error(msg: Any?) {
        messager.printMessage(Diagnostic.Kind.ERROR, msg.toString())
    }

    private fun warn(msg: Any?) {
        messager.printMessage(Diagnostic.Kind.WARNING, msg.toString())
    }
}
