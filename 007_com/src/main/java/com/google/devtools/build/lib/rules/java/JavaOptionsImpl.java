/*
 * Stores the values of the Java build options in private fields and supplies the getters,
 * overriding each one, and setters that JavaOptions declares. Each setter writes its field and
 * calls onOptionChanged only when the new value differs from the stored one. Lists, maps, strings
 * and labels are compared by reference; booleans, ints, enums and the Void field are compared with
 * Objects.equals. equals and hashCode never name the fields: they walk the option definitions of
 * the class returned by getOptionsClass and compare or hash the value each definition reads from
 * the instance.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.devtools.build.lib.analysis.config.CoreOptionConverters;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.common.options.OptionDefinition;
import com.google.devtools.common.options.Options;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class JavaOptionsImpl extends JavaOptions {

	/**
	 * Returns the base JavaOptions class, not this subclass, so equals, hashCode and toString all
	 * look up option definitions and the printed name on JavaOptions.
	 */
	@Override
	public final Class<? extends JavaOptions> getOptionsClass() {
		return JavaOptions.class;
	}

	@Override
	public final String toString() {
		// Joins the JavaOptions class name directly to the string form of the map that
		// Options.toMap builds from this instance, with no separator between them.
		return JavaOptions.class.getName() + Options.toMap(this);
	}

	@Override
	public final boolean equals(Object that) {
		// The same instance is equal to itself without reading any option values.
		if (this == that) {
			return true;
		}
		// The pattern match requires the exact JavaOptionsImpl type, so another JavaOptions
		// subclass holding identical values is never equal, and null fails instanceof and reaches
		// the final false.
		if (that instanceof JavaOptionsImpl other) {
			// Compares the value that each definition reads from both objects and stops at the
			// first difference; Objects.equals counts two nulls as equal, so options left unset on
			// both sides match.
			for (OptionDefinition def : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
				if (!Objects.equals(def.getValue(this), def.getValue(other))) {
					return false;
				}
			}
			// Reached when no definition found a difference, which also covers a class with no
			// option definitions.
			return true;
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// Seeds with the runtime class hash, matching equals, which only accepts JavaOptionsImpl
		// instances.
		int result = getClass().hashCode();
		for (OptionDefinition def : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
			// Folds each option value in order, with a null value adding 0. With seed s and two
			// definitions hashing to a and b, the result is 31*(31*s + a) + b, and int overflow
			// wraps silently.
			result = 31 * result + Objects.hashCode(def.getValue(this));
		}
		return result;
	}

	/**
	 * Fields start as null, false or 0 until a setter runs; the getters return them without any
	 * defaulting.
	 */
	private List<String> javacOpts;
	private List<String> hostJavacOpts;
	private List<String> jvmOpts;
	private List<String> hostJvmOpts;
	private boolean useIjars;
	private boolean headerCompilation;
	private boolean javaDeps;
	private JavaConfiguration.JavaClasspathMode javaClasspath;
	private boolean inmemoryJdepsFiles;
	/**
	 * A Void field can only ever hold null.
	 */
	private Void javaTestDebug;
	private CoreOptionConverters.StrictDepsMode strictJavaDeps;
	private String fixDepsTool;
	private boolean explicitJavaTestDeps;
	private Label hostJavaLauncher;
	private Label javaLauncher;
	private Label proguard;
	private Map<String, Label> bytecodeOptimizers;
	private boolean runLocalJavaOptimizations;
	private Label localJavaOptimizationConfiguration;
	private boolean splitBytecodeOptimizationPass;
	private int bytecodeOptimizationPassActions;
	private boolean enforceProguardFileExtension;
	private JavaConfiguration.OneVersionEnforcementLevel enforceOneVersion;
	private boolean enforceOneVersionOnJavaTests;
	private boolean runAndroidLint;
	private List<Label> pluginList;
	private boolean experimentalTurbineAnnotationProcessing;
	private int turbineCpuReservation;
	private boolean experimentalTurbineOutputRootRelativePath;
	private String javaRuntimeVersion;
	private String hostJavaRuntimeVersion;
	private String javaLanguageVersion;
	private String hostJavaLanguageVersion;
	private boolean disallowJavaImportExports;
	private boolean experimentalEnableJspecify;

	@Override
	public List<String> getJavacOpts() {
		return javacOpts;
	}

	@Override
	public void setJavacOpts(List<String> javacOpts) {
		// Compares by reference: passing the stored list instance does nothing, but a different
		// list with the same contents still counts as a change and triggers onOptionChanged.
		if (this.javacOpts != javacOpts) {
			this.javacOpts = javacOpts;
			onOptionChanged();
		}
	}

	@Override
	public List<String> getHostJavacOpts() {
		return hostJavacOpts;
	}

	@Override
	public void setHostJavacOpts(List<String> hostJavacOpts) {
		// Same reference check as setJavacOpts, kept separate from the non-host options.
		if (this.hostJavacOpts != hostJavacOpts) {
			this.hostJavacOpts = hostJavacOpts;
			onOptionChanged();
		}
	}

	@Override
	public List<String> getJvmOpts() {
		return jvmOpts;
	}

	public void setJvmOpts(List<String> jvmOpts) {
		// Reference comparison, as for the javac options lists.
		if (this.jvmOpts != jvmOpts) {
			this.jvmOpts = jvmOpts;
			onOptionChanged();
		}
	}

	@Override
	public List<String> getHostJvmOpts() {
		return hostJvmOpts;
	}

	public void setHostJvmOpts(List<String> hostJvmOpts) {
		if (this.hostJvmOpts != hostJvmOpts) {
			this.hostJvmOpts = hostJvmOpts;
			onOptionChanged();
		}
	}

	@Override
	public boolean getUseIjars() {
		return useIjars;
	}

	public void setUseIjars(boolean useIjars) {
		// Objects.equals boxes both booleans and compares their values. If useIjars is false,
		// setUseIjars(false) returns without calling onOptionChanged, while setUseIjars(true)
		// stores true and calls it once.
		if (!Objects.equals(this.useIjars, useIjars)) {
			this.useIjars = useIjars;
			onOptionChanged();
		}
	}

	@Override
	public boolean getHeaderCompilation() {
		return headerCompilation;
	}

	public void setHeaderCompilation(boolean headerCompilation) {
		if (!Objects.equals(this.headerCompilation, headerCompilation)) {
			this.headerCompilation = headerCompilation;
			onOptionChanged();
		}
	}

	@Override
	public boolean getJavaDeps() {
		return javaDeps;
	}

	public void setJavaDeps(boolean javaDeps) {
		if (!Objects.equals(this.javaDeps, javaDeps)) {
			this.javaDeps = javaDeps;
			onOptionChanged();
		}
	}

	@Override
	public JavaConfiguration.JavaClasspathMode getJavaClasspath() {
		return javaClasspath;
	}

	public void setJavaClasspath(JavaConfiguration.JavaClasspathMode javaClasspath) {
		// Enum values compare by value here; storing null when the field is already null is a
		// no-op.
		if (!Objects.equals(this.javaClasspath, javaClasspath)) {
			this.javaClasspath = javaClasspath;
			onOptionChanged();
		}
	}

	@Override
	public boolean getInmemoryJdepsFiles() {
		return inmemoryJdepsFiles;
	}

	public void setInmemoryJdepsFiles(boolean inmemoryJdepsFiles) {
		if (!Objects.equals(this.inmemoryJdepsFiles, inmemoryJdepsFiles)) {
			this.inmemoryJdepsFiles = inmemoryJdepsFiles;
			onOptionChanged();
		}
	}

	@Override
	public Void getJavaTestDebug() {
		return javaTestDebug;
	}

	public void setJavaTestDebug(Void javaTestDebug) {
		if (!Objects.equals(this.javaTestDebug, javaTestDebug)) {
			this.javaTestDebug = javaTestDebug;
			onOptionChanged();
		}
	}

	@Override
	public CoreOptionConverters.StrictDepsMode getStrictJavaDeps() {
		return strictJavaDeps;
	}

	public void setStrictJavaDeps(CoreOptionConverters.StrictDepsMode strictJavaDeps) {
		// Same value comparison as the other enum options; null is accepted and stored like any
		// other value.
		if (!Objects.equals(this.strictJavaDeps, strictJavaDeps)) {
			this.strictJavaDeps = strictJavaDeps;
			onOptionChanged();
		}
	}

	@Override
	public String getFixDepsTool() {
		return fixDepsTool;
	}

	public void setFixDepsTool(String fixDepsTool) {
		// Strings are compared by reference, so an equal string built separately still replaces
		// the field and triggers onOptionChanged.
		if (this.fixDepsTool != fixDepsTool) {
			this.fixDepsTool = fixDepsTool;
			onOptionChanged();
		}
	}

	@Override
	public boolean getExplicitJavaTestDeps() {
		return explicitJavaTestDeps;
	}

	public void setExplicitJavaTestDeps(boolean explicitJavaTestDeps) {
		if (!Objects.equals(this.explicitJavaTestDeps, explicitJavaTestDeps)) {
			this.explicitJavaTestDeps = explicitJavaTestDeps;
			onOptionChanged();
		}
	}

	@Override
	public Label getHostJavaLauncher() {
		return hostJavaLauncher;
	}

	public void setHostJavaLauncher(Label hostJavaLauncher) {
		// Labels are compared by reference, not with Label.equals, so an equal but distinct Label
		// counts as a change.
		if (this.hostJavaLauncher != hostJavaLauncher) {
			this.hostJavaLauncher = hostJavaLauncher;
			onOptionChanged();
		}
	}

	@Override
	public Label getJavaLauncher() {
		return javaLauncher;
	}

	public void setJavaLauncher(Label javaLauncher) {
		if (this.javaLauncher != javaLauncher) {
			this.javaLauncher = javaLauncher;
			onOptionChanged();
		}
	}

	@Override
	public Label getProguard() {
		return proguard;
	}

	public void setProguard(Label proguard) {
		// Reference check, as for the launcher labels.
		if (this.proguard != proguard) {
			this.proguard = proguard;
			onOptionChanged();
		}
	}

	@Override
	public Map<String, Label> getBytecodeOptimizers() {
		return bytecodeOptimizers;
	}

	public void setBytecodeOptimizers(Map<String, Label> bytecodeOptimizers) {
		// The map is stored as given, not copied, and compared by reference, so a new map with the
		// same entries still counts as a change.
		if (this.bytecodeOptimizers != bytecodeOptimizers) {
			this.bytecodeOptimizers = bytecodeOptimizers;
			onOptionChanged();
		}
	}

	@Override
	public boolean getRunLocalJavaOptimizations() {
		return runLocalJavaOptimizations;
	}

	public void setRunLocalJavaOptimizations(boolean runLocalJavaOptimizations) {
		if (!Objects.equals(this.runLocalJavaOptimizations, runLocalJavaOptimizations)) {
			this.runLocalJavaOptimizations = runLocalJavaOptimizations;
			onOptionChanged();
		}
	}

	@Override
	public Label getLocalJavaOptimizationConfiguration() {
		return localJavaOptimizationConfiguration;
	}

	public void setLocalJavaOptimizationConfiguration(Label localJavaOptimizationConfiguration) {
		// Reference check on the Label, as for the other label options.
		if (this.localJavaOptimizationConfiguration != localJavaOptimizationConfiguration) {
			this.localJavaOptimizationConfiguration = localJavaOptimizationConfiguration;
			onOptionChanged();
		}
	}

	@Override
	public boolean getSplitBytecodeOptimizationPass() {
		return splitBytecodeOptimizationPass;
	}

	public void setSplitBytecodeOptimizationPass(boolean splitBytecodeOptimizationPass) {
		if (!Objects.equals(this.splitBytecodeOptimizationPass, splitBytecodeOptimizationPass)) {
			this.splitBytecodeOptimizationPass = splitBytecodeOptimizationPass;
			onOptionChanged();
		}
	}

	@Override
	public int getBytecodeOptimizationPassActions() {
		return bytecodeOptimizationPassActions;
	}

	public void setBytecodeOptimizationPassActions(int bytecodeOptimizationPassActions) {
		// Boxed int comparison: setting 0 on a fresh instance, where the field already holds 0,
		// does not call onOptionChanged.
		if (!Objects.equals(this.bytecodeOptimizationPassActions, bytecodeOptimizationPassActions)) {
			this.bytecodeOptimizationPassActions = bytecodeOptimizationPassActions;
			onOptionChanged();
		}
	}

	@Override
	public boolean getEnforceProguardFileExtension() {
		return enforceProguardFileExtension;
	}

	public void setEnforceProguardFileExtension(boolean enforceProguardFileExtension) {
		if (!Objects.equals(this.enforceProguardFileExtension, enforceProguardFileExtension)) {
			this.enforceProguardFileExtension = enforceProguardFileExtension;
			onOptionChanged();
		}
	}

	@Override
	public JavaConfiguration.OneVersionEnforcementLevel getEnforceOneVersion() {
		return enforceOneVersion;
	}

	public void setEnforceOneVersion(JavaConfiguration.OneVersionEnforcementLevel enforceOneVersion) {
		// Value comparison on the enum level; null is stored like any other value.
		if (!Objects.equals(this.enforceOneVersion, enforceOneVersion)) {
			this.enforceOneVersion = enforceOneVersion;
			onOptionChanged();
		}
	}

	@Override
	public boolean getEnforceOneVersionOnJavaTests() {
		return enforceOneVersionOnJavaTests;
	}

	public void setEnforceOneVersionOnJavaTests(boolean enforceOneVersionOnJavaTests) {
		if (!Objects.equals(this.enforceOneVersionOnJavaTests, enforceOneVersionOnJavaTests)) {
			this.enforceOneVersionOnJavaTests = enforceOneVersionOnJavaTests;
			onOptionChanged();
		}
	}

	@Override
	public boolean getRunAndroidLint() {
		return runAndroidLint;
	}

	public void setRunAndroidLint(boolean runAndroidLint) {
		if (!Objects.equals(this.runAndroidLint, runAndroidLint)) {
			this.runAndroidLint = runAndroidLint;
			onOptionChanged();
		}
	}

	@Override
	public List<Label> getPluginList() {
		return pluginList;
	}

	public void setPluginList(List<Label> pluginList) {
		// The plugin list is stored without copying and compared by reference, like the javac
		// options lists.
		if (this.pluginList != pluginList) {
			this.pluginList = pluginList;
			onOptionChanged();
		}
	}

	@Override
	public boolean getExperimentalTurbineAnnotationProcessing() {
		return experimentalTurbineAnnotationProcessing;
	}

	public void setExperimentalTurbineAnnotationProcessing(boolean experimentalTurbineAnnotationProcessing) {
		if (!Objects.equals(this.experimentalTurbineAnnotationProcessing, experimentalTurbineAnnotationProcessing)) {
			this.experimentalTurbineAnnotationProcessing = experimentalTurbineAnnotationProcessing;
			onOptionChanged();
		}
	}

	@Override
	public int getTurbineCpuReservation() {
		return turbineCpuReservation;
	}

	public void setTurbineCpuReservation(int turbineCpuReservation) {
		// Value comparison on the boxed int, so repeating the current reservation is a no-op.
		if (!Objects.equals(this.turbineCpuReservation, turbineCpuReservation)) {
			this.turbineCpuReservation = turbineCpuReservation;
			onOptionChanged();
		}
	}

	@Override
	public boolean getExperimentalTurbineOutputRootRelativePath() {
		return experimentalTurbineOutputRootRelativePath;
	}

	public void setExperimentalTurbineOutputRootRelativePath(boolean experimentalTurbineOutputRootRelativePath) {
		if (!Objects.equals(this.experimentalTurbineOutputRootRelativePath, experimentalTurbineOutputRootRelativePath)) {
			this.experimentalTurbineOutputRootRelativePath = experimentalTurbineOutputRootRelativePath;
			onOptionChanged();
		}
	}

	@Override
	public String getJavaRuntimeVersion() {
		return javaRuntimeVersion;
	}

	public void setJavaRuntimeVersion(String javaRuntimeVersion) {
		// Reference comparison on the version string, matching the other string options.
		if (this.javaRuntimeVersion != javaRuntimeVersion) {
			this.javaRuntimeVersion = javaRuntimeVersion;
			onOptionChanged();
		}
	}

	@Override
	public String getHostJavaRuntimeVersion() {
		return hostJavaRuntimeVersion;
	}

	public void setHostJavaRuntimeVersion(String hostJavaRuntimeVersion) {
		// Host runtime version is tracked separately from the target one, with the same reference
		// check.
		if (this.hostJavaRuntimeVersion != hostJavaRuntimeVersion) {
			this.hostJavaRuntimeVersion = hostJavaRuntimeVersion;
			onOptionChanged();
		}
	}

	@Override
	public String getJavaLanguageVersion() {
		return javaLanguageVersion;
	}

	public void setJavaLanguageVersion(String javaLanguageVersion) {
		// Reference comparison, as for the runtime version strings.
		if (this.javaLanguageVersion != javaLanguageVersion) {
			this.javaLanguageVersion = javaLanguageVersion;
			onOptionChanged();
		}
	}

	@Override
	public String getHostJavaLanguageVersion() {
		return hostJavaLanguageVersion;
	}

	public void setHostJavaLanguageVersion(String hostJavaLanguageVersion) {
		// Host language version uses the same reference check as the target language version.
		if (this.hostJavaLanguageVersion != hostJavaLanguageVersion) {
			this.hostJavaLanguageVersion = hostJavaLanguageVersion;
			onOptionChanged();
		}
	}

	@Override
	public boolean getDisallowJavaImportExports() {
		return disallowJavaImportExports;
	}

	public void setDisallowJavaImportExports(boolean disallowJavaImportExports) {
		// Value comparison on the boxed boolean, as for the other flags.
		if (!Objects.equals(this.disallowJavaImportExports, disallowJavaImportExports)) {
			this.disallowJavaImportExports = disallowJavaImportExports;
			onOptionChanged();
		}
	}

	@Override
	public boolean getExperimentalEnableJspecify() {
		return experimentalEnableJspecify;
	}

	public void setExperimentalEnableJspecify(boolean experimentalEnableJspecify) {
		// Last of the boolean setters, and it follows the same rule: onOptionChanged runs only
		// when the flag actually flips.
		if (!Objects.equals(this.experimentalEnableJspecify, experimentalEnableJspecify)) {
			this.experimentalEnableJspecify = experimentalEnableJspecify;
			onOptionChanged();
		}
	}
}
