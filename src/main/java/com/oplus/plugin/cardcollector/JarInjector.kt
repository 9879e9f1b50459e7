/*
 * Rewrites a jar in place with ASM so that CardCollector.collectAllCards calls a static init() on
 * each class in CardCollectorTransform.cache.names before every return. processCachedJar takes the
 * cached jar, and injectInitCode copies every entry into a sibling .opt file. Only the
 * CardCollector class is rewritten, through the two visitors; the .opt file then replaces the
 * original. The cache's file and names must be filled before this runs, because the method visitor
 * reads names while instrumenting.
 */
package com.oplus.plugin.cardcollector

import org.apache.commons.io.IOUtils
import org.objectweb.asm.ClassReader
import org.objectweb.asm.ClassVisitor
import org.objectweb.asm.ClassWriter
import org.objectweb.asm.MethodVisitor
import org.objectweb.asm.Opcodes
import org.objectweb.asm.Opcodes.INVOKESTATIC
import org.objectweb.asm.Opcodes.IRETURN
import org.objectweb.asm.Opcodes.RETURN
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.jar.JarEntry
import java.util.jar.JarFile
import java.util.jar.JarOutputStream
import java.util.zip.ZipEntry

class JarInjector {

    companion object {

        /**
         * Does nothing when the cache has no file or its name does not end in .jar; the returned
         * File is ignored.
         */
        fun processCachedJar(){
            CardCollectorTransform.cache.file?.let { jar ->
                if (jar.name.endsWith(".jar")) {
                    JarInjector().let {
                        it.injectInitCode(jar)
                    }
                }
            }
        }
    }

    fun injectInitCode(jar: File): File {
        // Output goes next to the input, e.g. classes.jar becomes classes.jar.opt, and any
        // leftover copy is removed first.
        val optJar = File(jar.parent, "${jar.name}.opt")
        if (optJar.exists()) {
            optJar.delete()
        }
        val file = JarFile(jar)
        val enumeration = file.entries()
        val jarOutputStream = JarOutputStream(FileOutputStream(optJar))

        while (enumeration.hasMoreElements()) {
            val jarEntry = enumeration.nextElement() as JarEntry
            val entryName = jarEntry.name
            // Each entry is re-created from its name alone, so only the name and the bytes written
            // below are carried into the new jar.
            val zipEntry = ZipEntry(entryName)
            val inputStream: InputStream = file.getInputStream(jarEntry)
            jarOutputStream.putNextEntry(zipEntry)
            when (entryName) {
                // 找到collectAllCards方法，为其注入代码
                "com/oplus/common/card/CardCollector.class" -> {
                    println("Insert init code to class >> $entryName")
                    jarOutputStream.write(instrumentClass(inputStream))
                }
                else -> {
                    // 默认的类不变，重新写入
                    jarOutputStream.write(IOUtils.toByteArray(inputStream))
                }
            }
            inputStream.close()
            jarOutputStream.closeEntry()
        }
        jarOutputStream.close()
        file.close()

        // Both streams are closed before the original is deleted and the .opt file is renamed over
        // it.
        if (jar.exists()) {
            jar.delete()
        }
        optJar.renameTo(jar)
        return jar
    }

    private fun instrumentClass(inputStream: InputStream): ByteArray {
        val classReader = ClassReader(inputStream)
        // Flags 0 means ASM computes neither max stack nor frames, so visitMaxs below raises the
        // stack size by hand.
        val classWriter = ClassWriter(classReader, 0)
        val classVisitor = CollectAllCardsClassVisitor(Opcodes.ASM5, classWriter)
        classReader.accept(classVisitor, ClassReader.EXPAND_FRAMES)
        return classWriter.toByteArray()
    }

    inner class CollectAllCardsClassVisitor(api: Int, cv: ClassVisitor) : ClassVisitor(api, cv) {
        override fun visit(
            version: Int,
            access: Int,
            name: String?,
            signature: String?,
            superName: String?,
            interfaces: Array<String?>?
        ) {
            super.visit(version, access, name, signature, superName, interfaces)
        }

        override fun visitMethod(
            access: Int,
            name: String?,
            descriptor: String?,
            signature: String?,
            exceptions: Array<String?>?
        ): MethodVisitor {
            var mv = super.visitMethod(access, name, descriptor, signature, exceptions)
            // Matches by name only, whatever the descriptor; every other method passes through
            // unchanged.
            if (name == "collectAllCards") {
                mv = InjectInitMethodVisitor(Opcodes.ASM5, mv)
            }
            return mv
        }
    }

    inner class InjectInitMethodVisitor(api: Int, mv: MethodVisitor) : MethodVisitor(api, mv) {
        override fun visitInsn(opcode: Int) {
            // IRETURN through RETURN covers all six typed return opcodes, so the calls go before
            // every normal exit but not before athrow.
            if (opcode >= IRETURN && opcode <= RETURN) {
                // 找到原来return的位置，在前面添加代码
                CardCollectorTransform.cache.names.forEach { name ->
                    val className: String = name.replace("/", ".")
                    mv.visitLdcInsn(className)
                    println("visitLdcInsn >> $className")
                    mv.visitMethodInsn(INVOKESTATIC, name, "init", "()V", false)
                    mv.visitInsn(Opcodes.POP)
                    println("visitMethodInsn >> $name")
                }
            }
            super.visitInsn(opcode)
        }

        /**
         * Each injected sequence holds one extra slot on top of any return value, which this
         * margin covers.
         */
        override fun visitMaxs(maxStack: Int, maxLocals: Int) {
            // 栈深度+4
            super.visitMaxs(maxStack + 4, maxLocals)
        }
    }
}
