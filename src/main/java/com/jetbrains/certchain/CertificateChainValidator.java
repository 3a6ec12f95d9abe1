package com.jetbrains.certchain;

import com.intellij.ide.guard.Guard;
import com.intellij.util.codec.error.DecodeException;
import com.jetbrains.codeWithMe.model.ReflectionCache;
import com.jetbrains.beans.CertificateInfo;
import com.jetbrains.license.core.TrustProvider;
import com.jetbrains.license.core.crypto.engine.params.rsa.RsaKeyParams;

import java.io.ByteArrayInputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.CRL;
import java.security.cert.CertPath;
import java.security.cert.CertPathValidatorResult;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.PKIXBuilderParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;

public class CertificateChainValidator {

  private final TrustProvider owner;

  public CertificateChainValidator(TrustProvider owner) {
    this.owner = owner;
  }

  @NotNull
  protected Object loadCertificate(long n) throws Exception {
    try {
      Object[] factoryArgs = ReflectionCache.args(decodeString(1762760430 + 3485, -1762760430 - -2437, (int) n));
      Method getFactory = ReflectionCache.method(-3302876310942379010L, n);
      Object factory;
      try {
        factory = getFactory.invoke(null, factoryArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object ownerValue = ReflectionCache.field(-3302123278847459894L, n).get(this);
      Object[] certificateArgs = ReflectionCache.args(new ByteArrayInputStream((byte[]) ReflectionCache.field(-3400882853006473240L,
          n).get(ownerValue)));
      Method generateCertificate = ReflectionCache.method(-3301599305713307135L, n);
      try {
        return (Certificate) generateCertificate.invoke(factory, certificateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @NotNull
  public final Object validateCertPath(byte[] paf,
                                       long n,
                                       Collection internal,
                                       boolean skipParameterUpdate)
      throws Exception {
    try {
      long rootKey = n ^ 0x309abe736121L;
      long signerKey = n ^ 0x2002aefd8d6eL;
      long rsaKey = n ^ 0x74aef8d4891dL;
      long verifyKey = n ^ 0x3adebc3c55c8L;
      int verifyInt = (int) (verifyKey >>> 32);
      int verifyShort1 = (int) (verifyKey << 32 >>> 48);
      int verifyShort2 = (int) (verifyKey << 48 >>> 48);
      long resultKey = n ^ 0x45979c5e75dcL;
      int resultInt = (int) (resultKey >>> 32);
      int resultShort1 = (int) (resultKey << 32 >>> 48);
      int resultShort2 = (int) (resultKey << 48 >>> 48);
      Guard[] currentGuards = getGuards();
      Object[] factoryArgs = ReflectionCache.args(decodeString(-681432930 - -(char) -25331,
          -681432930 - -(char) -19310, (int) n));
      Method getFactory = ReflectionCache.method(-5545932372122701089L, n);
      CertificateFactory factory;
      try {
        factory = (CertificateFactory) getFactory.invoke(null, factoryArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object ownerValue = ReflectionCache.field(-5544581205232657173L, n).get(this);
      Object[] crlArgs = ReflectionCache.args(new ByteArrayInputStream((byte[]) ReflectionCache.field(-5651414982342579744L,
          n).get(ownerValue)));
      Method generateCrls = ReflectionCache.method(-5546034490124337363L, n);
      Collection crls;
      try {
        crls = (Collection) generateCrls.invoke(factory, crlArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] certificateArgs = ReflectionCache.args(new ByteArrayInputStream(paf));
      Method generateCertificate = ReflectionCache.method(-5544093361432210656L, n);
      Object generated;
      try {
        generated = generateCertificate.invoke(factory, certificateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      X509Certificate certificate = (X509Certificate) generated;
      Set certificates = new HashSet<>();
      certificates.add(certificate);
      boolean valid = false;
      int failureCode = 0;
      try {
        Object[] rootArgs = ReflectionCache.args(rootKey);
        Method loadRoot = ReflectionCache.method(-5544967743996239277L, n);
        Object rootValue;
        try {
          rootValue = loadRoot.invoke(this, rootArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        X509Certificate rootCertificate = (X509Certificate) rootValue;
        X509CertSelector selector = new X509CertSelector();
        Object[] selectorArgs = ReflectionCache.args(certificate);
        Method setCertificate = ReflectionCache.method(-5544211509328227737L, n);
        try {
          setCertificate.invoke(selector, selectorArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        PKIXBuilderParameters parameters = new PKIXBuilderParameters(Collections.singleton(new TrustAnchor(rootCertificate,
            null)), selector);
        configured: {
          PKIXBuilderParameters target;
          Object parameterValue;
          apply: {
            fromCertificate: {
              Exception failure;
              try {
                target = parameters;
                parameterValue = currentGuards;
                if (n <= 0L) {
                  break apply;
                }
                if (parameterValue == null) {
                  break fromCertificate;
                }
                try {
                  Object[] revocationArgs = ReflectionCache.args(false);
                  Method setRevocation = ReflectionCache.method(-5543991270187952671L, n);
                  try {
                    setRevocation.invoke(target, revocationArgs);
                  } catch (InvocationTargetException e1) {
                    throw e1.getTargetException();
                  }
                  if (!skipParameterUpdate) {
                    target = parameters;
                    break fromCertificate;
                  }
                  break configured;
                } catch (Exception e1) {
                  failure = e1;
                }
              } catch (Exception e1) {
                try {
                  throw wrapException(e1);
                } catch (Exception e2) {
                  failure = e2;
                }
              }
              throw wrapException(failure);
            }
            Object[] valueArgs = ReflectionCache.emptyArgs();
            Method readValue = ReflectionCache.method(-5544002630549052413L, n);
            try {
              parameterValue = readValue.invoke(certificate, valueArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          Object[] applyArgs = ReflectionCache.args(parameterValue);
          Method applyValue = ReflectionCache.method(-5544389055635313687L, n);
          try {
            applyValue.invoke(target, applyArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        Iterator iterator = internal.iterator();
        chainLoop:
        while (true) {
          Object builder;
          build: {
            store: {
              if (iterator.hasNext()) {
                byte[] encoded = (byte[]) iterator.next();
                do {
                  try {
                    Object[] intermediateArgs = ReflectionCache.args(new ByteArrayInputStream(encoded));
                    Method generateIntermediate = ReflectionCache.method(-5544093361432210656L, n);
                    Certificate intermediate;
                    try {
                      intermediate = (Certificate) generateIntermediate.invoke(factory, intermediateArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    certificates.add(intermediate);
                    builder = currentGuards;
                    if (n < 0L) {
                      break build;
                    }
                    if (builder == null) {
                      break store;
                    }
                    if (currentGuards != null) {
                      continue chainLoop;
                    }
                  } catch (Exception e) {
                    throw wrapException(e);
                  }
                } while (n < 0L);
              }
              Object[] storeArgs = ReflectionCache.args(decodeString(-681432930 - -(char) -25334,
                  -681432930 - -(char) -15534, (int) n), new CollectionCertStoreParameters(certificates));
              Method getStore = ReflectionCache.method(-5545014967825840262L, n);
              Object certStore;
              try {
                certStore = getStore.invoke(null, storeArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] addStoreArgs = ReflectionCache.args(certStore);
              Method addStore = ReflectionCache.method(-5544492580050529059L, n);
              try {
                addStore.invoke(parameters, addStoreArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            Object[] builderArgs = ReflectionCache.args(decodeString(-681432930 - -(char) -25333,
                -681432930 - -29466, (int) n));
            Method getBuilder = ReflectionCache.method(-5544831705486263033L, n);
            try {
              builder = getBuilder.invoke(null, builderArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          Object[] buildArgs = ReflectionCache.args(parameters);
          Method buildPath = ReflectionCache.method(-5544228182467059580L, n);
          Object buildResult;
          try {
            buildResult = buildPath.invoke(builder, buildArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] pathArgs = ReflectionCache.emptyArgs();
          Method getCertPath = ReflectionCache.method(-5544303432333585358L, n);
          CertPath path;
          try {
            path = (CertPath) getCertPath.invoke(buildResult, pathArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Exception failure;
          checked: {
            boolean pathValid;
            try {
              Object validator = path;
              if (n >= 0L) {
                if (validator == null) {
                  break;
                }
                try {
                  Object[] validatorArgs = ReflectionCache.args(decodeString(-681432930 - -(char) -25328,
                      681432930 - (char) -23004, (int) n));
                  Method getValidator = ReflectionCache.method(-5544901805977877495L, n);
                  try {
                    validator = getValidator.invoke(null, validatorArgs);
                  } catch (InvocationTargetException e1) {
                    throw e1.getTargetException();
                  }
                } catch (Exception e1) {
                  failure = e1;
                  break checked;
                }
              }
              try {
                Object[] validateArgs = ReflectionCache.args(path, parameters);
                Method validate = ReflectionCache.method(-5544666192821652540L, n);
                try {
                  pathValid = (CertPathValidatorResult) validate.invoke(validator, validateArgs) != null;
                } catch (InvocationTargetException e1) {
                  throw e1.getTargetException();
                }
              } catch (Exception e1) {
                failure = e1;
                break checked;
              }
            } catch (Exception e1) {
              try {
                throw wrapException(e1);
              } catch (Exception e2) {
                failure = e2;
                break checked;
              }
            }
            valid = pathValid;
            Object[] listArgs = ReflectionCache.emptyArgs();
            Method getCertificates = ReflectionCache.method(-5544774435646731260L, n);
            List pathCertificates;
            try {
              pathCertificates = (List) getCertificates.invoke(path, listArgs);
            } catch (InvocationTargetException e1) {
              throw e1.getTargetException();
            }
            List checkedList;
            try {
              checkedList = pathCertificates;
              if (currentGuards != null) {
                if (checkedList == null) {
                  break;
                }
                checkedList = pathCertificates;
              }
            } catch (Exception e1) {
              throw wrapException(e1);
            }
            if (!checkedList.isEmpty()) {
              List chain = new ArrayList<>(pathCertificates);
              chain.add(rootCertificate);
              X509Certificate subject = null;
              Iterator chainIterator = chain.iterator();
              Guard[] loopGuards;
              do {
                if (!chainIterator.hasNext()) {
                  break;
                }
                Certificate next = (Certificate) chainIterator.next();
                X509Certificate issuer = (X509Certificate) X509Certificate.class
                    .cast(next);
                step: {
                  X509Certificate keySource;
                  Object[] keyArgs;
                  keyArgsReady: {
                    emptyKeyArgs: {
                      Exception stepFailure;
                      useIssuer: {
                        firstCertificate: {
                          Exception firstFailure;
                          try {
                            if (n <= 0L || currentGuards == null) {
                              break;
                            }
                            try {
                              keySource = subject;
                              keyArgs = currentGuards;
                              if (n >= 0L) {
                                if (keyArgs != null) {
                                  if (keySource == null) {
                                    break firstCertificate;
                                  }
                                  break useIssuer;
                                }
                                break emptyKeyArgs;
                              }
                              break keyArgsReady;
                            } catch (Exception e3) {
                              firstFailure = e3;
                            }
                          } catch (Exception e3) {
                            try {
                              throw wrapException(e3);
                            } catch (Exception e4) {
                              firstFailure = e4;
                            }
                          }
                          throw wrapException(firstFailure);
                        }
                        subject = issuer;
                        try {
                          loopGuards = currentGuards;
                          if (n < 0L) {
                            continue;
                          }
                          if (loopGuards != null) {
                            break step;
                          }
                        } catch (Exception e2) {
                          stepFailure = e2;
                          throw wrapException(stepFailure);
                        }
                      }
                      try {
                        keySource = issuer;
                        break emptyKeyArgs;
                      } catch (Exception e2) {
                        stepFailure = e2;
                      }
                      throw wrapException(stepFailure);
                    }
                    keyArgs = ReflectionCache.emptyArgs();
                  }
                  Method getPublicKey = ReflectionCache.method(-5528810566105887948L, n);
                  PublicKey issuerKey;
                  try {
                    issuerKey = (PublicKey) getPublicKey.invoke(keySource, keyArgs);
                  } catch (InvocationTargetException e1) {
                    throw e1.getTargetException();
                  }
                  Object[] algorithmArgs = ReflectionCache.emptyArgs();
                  Method getAlgorithm = ReflectionCache.method(-5533989580633548001L, n);
                  String algorithm;
                  try {
                    algorithm = (String) getAlgorithm.invoke(subject, algorithmArgs);
                  } catch (InvocationTargetException e1) {
                    throw e1.getTargetException();
                  }
                  Object[] providerArgs = ReflectionCache.args(signerKey, algorithm);
                  Method findProvider = ReflectionCache.method(-5547759684421032348L, n);
                  TrustProvider provider;
                  try {
                    provider = (TrustProvider) findProvider.invoke(null, providerArgs);
                  } catch (InvocationTargetException e1) {
                    throw e1.getTargetException();
                  }
                  verified: {
                    Object verifier;
                    standard: {
                      fallback: {
                        boolean verifiedBySigner;
                        custom: {
                          Exception signerFailure;
                          wrapped: {
                            Exception outerFailure;
                            try {
                              verifier = provider;
                              if (n < 0L) {
                                break standard;
                              }
                              if (verifier == null) {
                                break fallback;
                              }
                              try {
                                verifiedBySigner = issuerKey instanceof RSAPublicKey;
                                if (currentGuards != null) {
                                  try {
                                    if (verifiedBySigner) {
                                      RSAPublicKey modulusKey = (RSAPublicKey) RSAPublicKey.class
                                          .cast(issuerKey);
                                      Object[] modulusArgs = ReflectionCache.emptyArgs();
                                      Method getModulus = ReflectionCache.method(-5547629842480224293L,
                                          n);
                                      BigInteger modulus;
                                      try {
                                        modulus = (BigInteger) getModulus.invoke(modulusKey,
                                            modulusArgs);
                                      } catch (InvocationTargetException e4) {
                                        throw e4.getTargetException();
                                      }
                                      RSAPublicKey exponentKey = (RSAPublicKey) RSAPublicKey.class
                                          .cast(issuerKey);
                                      Object[] exponentArgs = ReflectionCache.emptyArgs();
                                      Method getExponent = ReflectionCache.method(-5547690243001640199L,
                                          n);
                                      BigInteger exponent;
                                      try {
                                        exponent = (BigInteger) getExponent.invoke(exponentKey,
                                            exponentArgs);
                                      } catch (InvocationTargetException e4) {
                                        throw e4.getTargetException();
                                      }
                                      RsaKeyParams keyParams = new RsaKeyParams(false,
                                          rsaKey, modulus, exponent);
                                      Object[] tbsArgs = ReflectionCache.emptyArgs();
                                      Method getTbs = ReflectionCache.method(-5534038979754520265L,
                                          n);
                                      byte[] tbsCertificate;
                                      try {
                                        tbsCertificate = (byte[]) getTbs.invoke(subject,
                                            tbsArgs);
                                      } catch (InvocationTargetException e4) {
                                        throw e4.getTargetException();
                                      }
                                      Object[] signatureValueArgs = ReflectionCache.emptyArgs();
                                      Method getSignatureValue = ReflectionCache.method(-5533842551731510857L,
                                          n);
                                      byte[] signatureValue;
                                      try {
                                        signatureValue = (byte[]) getSignatureValue.invoke(subject,
                                            signatureValueArgs);
                                      } catch (InvocationTargetException e4) {
                                        throw e4.getTargetException();
                                      }
                                      Object[] verifyArgs = ReflectionCache.args(provider,
                                          keyParams, tbsCertificate, verifyInt, (short) verifyShort1, (short) verifyShort2, signatureValue);
                                      Method verifyWithSigner = ReflectionCache.method(-5548047494452560099L,
                                          n);
                                      try {
                                        verifiedBySigner = (Boolean) verifyWithSigner.invoke(null, verifyArgs);
                                        break custom;
                                      } catch (InvocationTargetException e4) {
                                        throw e4.getTargetException();
                                      }
                                    }
                                    break fallback;
                                  } catch (Exception e4) {
                                    signerFailure = e4;
                                    break wrapped;
                                  }
                                }
                                break custom;
                              } catch (Exception e4) {
                                outerFailure = e4;
                              }
                            } catch (Exception e4) {
                              try {
                                throw wrapException(e4);
                              } catch (Exception e5) {
                                outerFailure = e5;
                              }
                            }
                            try {
                              throw wrapException(outerFailure);
                            } catch (Exception e4) {
                              signerFailure = e4;
                            }
                          }
                          throw wrapException(signerFailure);
                        }
                        valid = verifiedBySigner;
                        if (n <= 0L || currentGuards != null) {
                          break verified;
                        }
                      }
                      Object[] signatureArgs = ReflectionCache.args(algorithm);
                      Method getSignature = ReflectionCache.method(-5583680942239201951L,
                          n);
                      try {
                        verifier = getSignature.invoke(null, signatureArgs);
                      } catch (InvocationTargetException e2) {
                        throw e2.getTargetException();
                      }
                    }
                    Signature signature = (Signature) verifier;
                    Object[] initArgs = ReflectionCache.args(issuerKey);
                    Method initVerify = ReflectionCache.method(-5533926581001279741L, n);
                    try {
                      initVerify.invoke(signature, initArgs);
                    } catch (InvocationTargetException e2) {
                      throw e2.getTargetException();
                    }
                    Object[] tbsArgs = ReflectionCache.emptyArgs();
                    Method getTbs = ReflectionCache.method(-5534038979754520265L, n);
                    byte[] tbsCertificate;
                    try {
                      tbsCertificate = (byte[]) getTbs.invoke(subject, tbsArgs);
                    } catch (InvocationTargetException e2) {
                      throw e2.getTargetException();
                    }
                    Object[] updateArgs = ReflectionCache.args(tbsCertificate);
                    Method update = ReflectionCache.method(-5584354866483052868L, n);
                    try {
                      update.invoke(signature, updateArgs);
                    } catch (InvocationTargetException e2) {
                      throw e2.getTargetException();
                    }
                    Object[] signatureValueArgs = ReflectionCache.emptyArgs();
                    Method getSignatureValue = ReflectionCache.method(-5533842551731510857L, n);
                    byte[] signatureValue;
                    try {
                      signatureValue = (byte[]) getSignatureValue.invoke(subject, signatureValueArgs);
                    } catch (InvocationTargetException e2) {
                      throw e2.getTargetException();
                    }
                    Object[] verifyArgs = ReflectionCache.args(signatureValue);
                    Method verify = ReflectionCache.method(-5584425170278027268L, n);
                    try {
                      valid = (Boolean) verify.invoke(signature, verifyArgs);
                    } catch (InvocationTargetException e2) {
                      throw e2.getTargetException();
                    }
                  }
                  boolean keepGoing;
                  keyChecked: {
                    passed: {
                      failed: {
                        Exception failure1;
                        rethrow1: {
                          Exception failure2;
                          rethrow2: {
                            Exception failure3;
                            rethrow3: {
                              Exception failure4;
                              try {
                                keepGoing = valid;
                                if (currentGuards == null) {
                                  break keyChecked;
                                }
                                try {
                                  if (keepGoing) {
                                    try {
                                      keepGoing = issuerKey instanceof RSAPublicKey;
                                      if (currentGuards != null) {
                                        try {
                                          if (keepGoing) {
                                            try {
                                              RSAPublicKey exponentKey = (RSAPublicKey) RSAPublicKey.class
                                                  .cast(issuerKey);
                                              Object[] exponentArgs = ReflectionCache.emptyArgs();
                                              Method getExponent = ReflectionCache.method(-5547690243001640199L,
                                                  n);
                                              Object exponent;
                                              try {
                                                exponent = getExponent.invoke(exponentKey, exponentArgs);
                                              } catch (InvocationTargetException e5) {
                                                throw e5.getTargetException();
                                              }
                                              RSAPublicKey modulusKey = (RSAPublicKey) RSAPublicKey.class
                                                  .cast(issuerKey);
                                              Object[] modulusArgs = ReflectionCache.emptyArgs();
                                              Method getModulus = ReflectionCache.method(-5547629842480224293L,
                                                  n);
                                              Object modulus;
                                              try {
                                                modulus = getModulus.invoke(modulusKey, modulusArgs);
                                              } catch (InvocationTargetException e5) {
                                                throw e5.getTargetException();
                                              }
                                              Object[] testArgs = ReflectionCache.args(exponent,
                                                  modulus);
                                              Method createTest = ReflectionCache.method(-5534268446305653321L,
                                                  n);
                                              Supplier supplier;
                                              try {
                                                supplier = (Supplier) createTest.invoke(null,
                                                    testArgs);
                                              } catch (InvocationTargetException e5) {
                                                throw e5.getTargetException();
                                              }
                                              keepGoing = (Boolean) supplier.get();
                                              if (currentGuards == null) {
                                                break keyChecked;
                                              }
                                              if (!keepGoing) {
                                                break failed;
                                              }
                                            } catch (Exception e5) {
                                              failure1 = e5;
                                              break rethrow1;
                                            }
                                          }
                                          break passed;
                                        } catch (Exception e5) {
                                          failure2 = e5;
                                          break rethrow2;
                                        }
                                      }
                                      break keyChecked;
                                    } catch (Exception e5) {
                                      failure3 = e5;
                                      break rethrow3;
                                    }
                                  }
                                  break passed;
                                } catch (Exception e5) {
                                  failure4 = e5;
                                }
                              } catch (Exception e5) {
                                try {
                                  throw wrapException(e5);
                                } catch (Exception e6) {
                                  failure4 = e6;
                                }
                              }
                              try {
                                throw wrapException(failure4);
                              } catch (Exception e5) {
                                failure3 = e5;
                              }
                            }
                            try {
                              throw wrapException(failure3);
                            } catch (Exception e4) {
                              failure2 = e4;
                            }
                          }
                          try {
                            throw wrapException(failure2);
                          } catch (Exception e3) {
                            failure1 = e3;
                          }
                        }
                        throw wrapException(failure1);
                      }
                      valid = false;
                      failureCode = 1;
                    }
                    keepGoing = valid;
                  }
                  if (!keepGoing) {
                    break;
                  }
                  subject = issuer;
                }
                loopGuards = currentGuards;
              } while (loopGuards != null);
            }
            break;
          }
          throw wrapException(failure);
        }
      } catch (Exception e) {
        valid = false;
        failureCode = 2;
      }
      crlCheck: {
        try {
          if (n <= 0L || !valid) {
            break crlCheck;
          }
        } catch (Exception e1) {
          try {
            throw wrapException(e1);
          } catch (Exception e2) {
            throw wrapException(e2);
          }
        }
        Iterator crlIterator = crls.iterator();
        crlLoop:
        while (true) {
          boolean hasNext = crlIterator.hasNext();
          nextCrl:
          while (true) {
            Object current = null;
            int exhausted;
            if (hasNext) {
              current = crlIterator.next();
              exhausted = 0;
            } else {
              exhausted = 1;
            }
            crlStep:
            while (true) {
              if (exhausted != 0) {
                try {
                  Object[] resultArgs = ReflectionCache.args(resultInt, (short) resultShort1, (short) resultShort2,
                      certificate);
                  Method createResult = ReflectionCache.method(-5615575390426554553L, n);
                  try {
                    current = (CertificateInfo) createResult.invoke(null, resultArgs);
                  } catch (InvocationTargetException e1) {
                    throw e1.getTargetException();
                  }
                  if (n > 0L) {
                    if (Guard.current() == null) {
                      setGuards(new Guard[3]);
                    }
                    return current;
                  }
                } catch (Exception e1) {
                  throw wrapException(e1);
                }
                exhausted = 0;
                continue;
              }
              CRL crl = (CRL) current;
              Iterator certificateIterator = certificates.iterator();
              revocationLoop:
              while (true) {
                hasNext = certificateIterator.hasNext();
                while (true) {
                  Object checkedCertificate = null;
                  int done;
                  if (hasNext) {
                    checkedCertificate = certificateIterator.next();
                    done = 0;
                  } else {
                    done = 1;
                  }
                  while (true) {
                    if (done != 0) {
                      checkedCertificate = currentGuards;
                      if (n > 0L) {
                        if (checkedCertificate == null) {
                          exhausted = 1;
                          continue crlStep;
                        }
                        continue crlLoop;
                      }
                      done = 0;
                      continue;
                    }
                    Object[] revokedArgs = ReflectionCache.args((Certificate) checkedCertificate);
                    Method isRevoked = ReflectionCache.method(-5544557857897172738L, n);
                    try {
                      hasNext = (Boolean) isRevoked.invoke(crl, revokedArgs);
                    } catch (InvocationTargetException e1) {
                      throw e1.getTargetException();
                    }
                    if (currentGuards == null) {
                      continue nextCrl;
                    }
                    try {
                      if (n < 0L) {
                        break;
                      }
                      if (hasNext) {
                        throw new RevokedCertificateException(this,
                            decodeString(-681432930 - -(char) -25329, 681432930 - 28544, (int) n));
                      }
                    } catch (Exception e1) {
                      throw wrapException(e1);
                    }
                    if (currentGuards != null) {
                      continue revocationLoop;
                    }
                    done = 1;
                  }
                }
              }
            }
          }
        }
      }
      String reason;
      try {
        reason = failureCode > 0 ? decodeString(-681432930 - -(char) -25327, -681432930 - -(char) -30114, (int) n) + failureCode + "" : "";
      } catch (Exception e1) {
        throw wrapException(e1);
      }
      throw new PathValidationException(this, decodeString(-681432930 - -(char) -25330, 681432930 - (char) -30254, (int) n) + reason);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Square-and-multiply exponentiation modulo the last argument, done through reflective BigInteger calls.
  private static Object modularPower(BigInteger base, long n, BigInteger exponent, BigInteger modulus) {
    try {
      Guard[] currentGuards = getGuards();
      BigInteger result;
      start: {
        special: {
          DecodeException failure;
          try {
            result = (BigInteger) ReflectionCache.field(2325666428597626318L, n).get(null);
            Object[] equalsArgs = currentGuards;
            if (n > 0L) {
              if (equalsArgs == null) {
                break start;
              }
              equalsArgs = ReflectionCache.args(modulus);
            }
            Method equals = ReflectionCache.method(2325712414299466262L, n);
            boolean unitModulus;
            try {
              unitModulus = (Boolean) equals.invoke(result, equalsArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (!unitModulus) {
              break special;
            }
          } catch (DecodeException e) {
            try {
              throw wrapException(e);
            } catch (DecodeException e1) {
              failure = e1;
              throw wrapException(failure);
            }
          }
          try {
            return (BigInteger) ReflectionCache.field(2325774795327107309L, n).get(null);
          } catch (DecodeException e) {
            failure = e;
          }
          throw wrapException(failure);
        }
        result = (BigInteger) ReflectionCache.field(2325666428597626318L, n).get(null);
      }
      Object[] baseArgs = ReflectionCache.args(modulus);
      Method reduceBase = ReflectionCache.method(2325323647277600122L, n);
      BigInteger power;
      try {
        power = (BigInteger) reduceBase.invoke(base, baseArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      while (true) {
        Object[] compareArgs = ReflectionCache.args(ReflectionCache.field(2325774795327107309L,
            n).get(null));
        Method compare = ReflectionCache.method(2325348712386209750L, n);
        int comparison;
        try {
          comparison = (Integer) compare.invoke(exponent, compareArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        int finished;
        if (comparison > 0) {
          finished = 0;
        } else {
          finished = 1;
        }
        while (true) {
          BigInteger value;
          if (finished == 0) {
            int bit;
            shift: {
              DecodeException failure;
              try {
                value = exponent;
                if (currentGuards == null) {
                  return value;
                }
                bit = 0;
                if (currentGuards == null) {
                  break shift;
                }
              } catch (DecodeException e) {
                try {
                  throw wrapException(e);
                } catch (DecodeException e1) {
                  failure = e1;
                  throw wrapException(failure);
                }
              }
              multiplyStep: {
                try {
                  Object[] testArgs = ReflectionCache.args(bit);
                  Method testBit = ReflectionCache.method(2325462321828258591L, n);
                  boolean bitSet;
                  try {
                    bitSet = (Boolean) testBit.invoke(value, testArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  if (!bitSet) {
                    break multiplyStep;
                  }
                } catch (DecodeException e) {
                  failure = e;
                  throw wrapException(failure);
                }
                Object[] multiplyArgs = ReflectionCache.args(power);
                Method multiply = ReflectionCache.method(2325523455467185834L, n);
                Object product;
                try {
                  product = multiply.invoke(result, multiplyArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] reduceArgs = ReflectionCache.args(modulus);
                Method reduce = ReflectionCache.method(2325323647277600122L, n);
                try {
                  result = (BigInteger) reduce.invoke(product, reduceArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
              value = exponent;
              bit = 1;
            }
            Object[] shiftArgs = ReflectionCache.args(bit);
            Method shiftRight = ReflectionCache.method(2325009632793833220L, n);
            BigInteger shifted;
            try {
              shifted = (BigInteger) shiftRight.invoke(value, shiftArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            exponent = shifted;
            Object[] squareArgs = ReflectionCache.args(power);
            Method square = ReflectionCache.method(2325523455467185834L, n);
            Object squared;
            try {
              squared = square.invoke(power, squareArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] reduceArgs = ReflectionCache.args(modulus);
            Method reduce = ReflectionCache.method(2325323647277600122L, n);
            BigInteger reduced;
            try {
              reduced = (BigInteger) reduce.invoke(squared, reduceArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            power = reduced;
            if (currentGuards == null) {
              finished = 1;
              continue;
            }
            break;
          }
          if (n > 0L) {
            value = result;
            return value;
          }
          finished = 0;
        }
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Checks a reflective BigInteger computation against modularPower on a random sample.
  private static Supplier<Boolean> probablePrimeTest(BigInteger exponent, BigInteger modulus) {
    return () -> {
      try {
        long n = 108444507495362L;
        long powerKey = n ^ 0x6041bf5ff8e5L;
        Guard[] currentGuards = getGuards();
        Object[] lengthArgs = ReflectionCache.emptyArgs();
        Method bitLength = ReflectionCache.method(-2836983500867883322L, n);
        int bits;
        try {
          bits = (Integer) bitLength.invoke(modulus, lengthArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        BigInteger sample = new BigInteger(Math.max(bits >> 1, 128), new Random());
        boolean matches;
        result: {
          mismatch: {
            compared: {
              DecodeException failure;
              try {
                Object[] firstArgs = ReflectionCache.args(sample);
                Method first = ReflectionCache.method(-2836761840759238186L, n);
                Object firstValue;
                try {
                  firstValue = first.invoke(modulus, firstArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] secondArgs = ReflectionCache.args(modulus);
                Method second = ReflectionCache.method(-2837173444530670177L, n);
                Object secondValue;
                try {
                  secondValue = second.invoke(firstValue, secondArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] equalsArgs = ReflectionCache.args(secondValue);
                Method equals = ReflectionCache.method(-2836151349172317453L, n);
                try {
                  matches = (Boolean) equals.invoke(sample, equalsArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (currentGuards == null) {
                  break compared;
                }
                if (!matches) {
                  break mismatch;
                }
              } catch (DecodeException e) {
                try {
                  throw wrapException(e);
                } catch (DecodeException e1) {
                  failure = e1;
                  throw wrapException(failure);
                }
              }
              try {
                Object[] powerArgs = ReflectionCache.args(exponent, modulus);
                Method power = ReflectionCache.method(-2836807922311674726L, n);
                Object expected;
                try {
                  expected = power.invoke(sample, powerArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] manualArgs = ReflectionCache.args(sample, powerKey, exponent, modulus);
                Method manualPower = ReflectionCache.method(-2835445093718062937L, n);
                Object actual;
                try {
                  actual = manualPower.invoke(null, manualArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] equalsArgs = ReflectionCache.args(actual);
                Method equals = ReflectionCache.method(-2836151349172317453L, n);
                try {
                  matches = (Boolean) equals.invoke(expected, equalsArgs);
                  break compared;
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              } catch (DecodeException e) {
                failure = e;
              }
              throw wrapException(failure);
            }
            try {
              if (currentGuards == null) {
                break result;
              }
              if (matches) {
                matches = true;
                break result;
              }
            } catch (DecodeException e) {
              throw wrapException(e);
            }
          }
          matches = false;
        }
        return matches;
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    };
  }

  private static Guard[] guards;

  private static final String[] encodedStrings;
  private static final String[] decodeTemp;

  // Decodes the string table used by decodeString.
  static {
    String[] strings = new String[8];
    Guard[] initialGuards = new Guard[1];
    int count = 0;
    setGuards(initialGuards);
    String data = "";
    int dataLength = ""
        .length();
    char chunkLength = '\u0005';
    int position = -1;
    chunks:
    while (true) {
      int chunkKey = 26;
      position++;
      String chunk = data.substring(position, position + chunkLength);
      int stage = -1;
      while (true) {
        int currentStage = stage;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int index = 0;
        int key = chunkKey;
        int checkDone;
        if (charCount <= 1) {
          checkDone = 0;
        } else {
          checkDone = 1;
        }
        while (true) {
          if (checkDone != 0) {
            if (charCount <= index) {
              String decoded = new String(chars).intern();
              switch (currentStage) {
                case 0:
                  strings[count++] = decoded;
                  if ((position += chunkLength) < dataLength) {
                    chunkLength = data.charAt(position);
                    break;
                  }
                  encodedStrings = strings;
                  decodeTemp = new String[8];
                  break chunks;
                default:
                  strings[count++] = decoded;
                  if ((position += chunkLength) < dataLength) {
                    chunkLength = data.charAt(position);
                    continue chunks;
                  }
                  data = "";
                  dataLength = ""
                      .length();
                  chunkLength = 'P';
                  position = -1;
                  break;
              }
              chunkKey = 122;
              position++;
              chunk = data.substring(position, position + chunkLength);
              stage = 0;
              break;
            }
            checkDone = 0;
            continue;
          }
          int keyValue = key;
          int target = index;
          while (true) {
            int mask;
            switch (index % 7) {
              case 0:
                mask = 85;
                break;
              case 1:
                mask = 2;
                break;
              case 2:
                mask = 38;
                break;
              case 3:
                mask = 33;
                break;
              case 4:
                mask = 118;
                break;
              case 5:
                mask = 14;
                break;
              default:
                mask = 22;
                break;
            }
            chars[target] = (char) (chars[target] ^ (keyValue ^ mask));
            index++;
            if (key != 0) {
              checkDone = 1;
              break;
            }
            keyValue = key;
            target = key;
          }
        }
      }
    }
  }

  private static Exception wrapException(Exception var0) {
    return var0;
  }

  private static String decodeString(int n, int d, int seed) {
    int key = (n ^ seed ^ 0x75f9) & '\uffff';
    if (decodeTemp[key] == null) {
      char[] chars = encodedStrings[key].toCharArray();
      int seedFirstByte;
      switch (chars[0] & 255) {
        case 0: {
          seedFirstByte = 17;
          break;
        }
        case 1: {
          seedFirstByte = 255;
          break;
        }
        case 2: {
          seedFirstByte = 16;
          break;
        }
        case 3: {
          seedFirstByte = 131;
          break;
        }
        case 4: {
          seedFirstByte = 192;
          break;
        }
        case 5: {
          seedFirstByte = 227;
          break;
        }
        case 6: {
          seedFirstByte = 161;
          break;
        }
        case 7: {
          seedFirstByte = 245;
          break;
        }
        case 8: {
          seedFirstByte = 29;
          break;
        }
        case 9: {
          seedFirstByte = 223;
          break;
        }
        case 10: {
          seedFirstByte = 81;
          break;
        }
        case 11: {
          seedFirstByte = 72;
          break;
        }
        case 12: {
          seedFirstByte = 208;
          break;
        }
        case 13: {
          seedFirstByte = 32;
          break;
        }
        case 14: {
          seedFirstByte = 218;
          break;
        }
        case 15: {
          seedFirstByte = 75;
          break;
        }
        case 16: {
          seedFirstByte = 82;
          break;
        }
        case 17: {
          seedFirstByte = 51;
          break;
        }
        case 18: {
          seedFirstByte = 183;
          break;
        }
        case 19: {
          seedFirstByte = 67;
          break;
        }
        case 20: {
          seedFirstByte = 157;
          break;
        }
        case 21: {
          seedFirstByte = 225;
          break;
        }
        case 22: {
          seedFirstByte = 210;
          break;
        }
        case 23: {
          seedFirstByte = 93;
          break;
        }
        case 24: {
          seedFirstByte = 196;
          break;
        }
        case 25: {
          seedFirstByte = 80;
          break;
        }
        case 26: {
          seedFirstByte = 96;
          break;
        }
        case 27: {
          seedFirstByte = 200;
          break;
        }
        case 28: {
          seedFirstByte = 253;
          break;
        }
        case 29: {
          seedFirstByte = 11;
          break;
        }
        case 30: {
          seedFirstByte = 128;
          break;
        }
        case 31: {
          seedFirstByte = 226;
          break;
        }
        case 32: {
          seedFirstByte = 6;
          break;
        }
        case 33: {
          seedFirstByte = 39;
          break;
        }
        case 34: {
          seedFirstByte = 70;
          break;
        }
        case 35: {
          seedFirstByte = 102;
          break;
        }
        case 36: {
          seedFirstByte = 171;
          break;
        }
        case 37: {
          seedFirstByte = 252;
          break;
        }
        case 38: {
          seedFirstByte = 204;
          break;
        }
        case 39: {
          seedFirstByte = 84;
          break;
        }
        case 40: {
          seedFirstByte = 46;
          break;
        }
        case 41: {
          seedFirstByte = 242;
          break;
        }
        case 42: {
          seedFirstByte = 215;
          break;
        }
        case 43: {
          seedFirstByte = 40;
          break;
        }
        case 44: {
          seedFirstByte = 145;
          break;
        }
        case 45: {
          seedFirstByte = 31;
          break;
        }
        case 46: {
          seedFirstByte = 118;
          break;
        }
        case 47: {
          seedFirstByte = 85;
          break;
        }
        case 48: {
          seedFirstByte = 241;
          break;
        }
        case 49: {
          seedFirstByte = 177;
          break;
        }
        case 50: {
          seedFirstByte = 88;
          break;
        }
        case 51: {
          seedFirstByte = 110;
          break;
        }
        case 52: {
          seedFirstByte = 108;
          break;
        }
        case 53: {
          seedFirstByte = 120;
          break;
        }
        case 54: {
          seedFirstByte = 162;
          break;
        }
        case 55: {
          seedFirstByte = 7;
          break;
        }
        case 56: {
          seedFirstByte = 212;
          break;
        }
        case 57: {
          seedFirstByte = 13;
          break;
        }
        case 58: {
          seedFirstByte = 236;
          break;
        }
        case 59: {
          seedFirstByte = 170;
          break;
        }
        case 60: {
          seedFirstByte = 24;
          break;
        }
        case 61: {
          seedFirstByte = 65;
          break;
        }
        case 62: {
          seedFirstByte = 10;
          break;
        }
        case 63: {
          seedFirstByte = 132;
          break;
        }
        case 64: {
          seedFirstByte = 160;
          break;
        }
        case 65: {
          seedFirstByte = 86;
          break;
        }
        case 66: {
          seedFirstByte = 178;
          break;
        }
        case 67: {
          seedFirstByte = 1;
          break;
        }
        case 68: {
          seedFirstByte = 47;
          break;
        }
        case 69: {
          seedFirstByte = 248;
          break;
        }
        case 70: {
          seedFirstByte = 89;
          break;
        }
        case 71: {
          seedFirstByte = 224;
          break;
        }
        case 72: {
          seedFirstByte = 83;
          break;
        }
        case 73: {
          seedFirstByte = 21;
          break;
        }
        case 74: {
          seedFirstByte = 186;
          break;
        }
        case 75: {
          seedFirstByte = 174;
          break;
        }
        case 76: {
          seedFirstByte = 137;
          break;
        }
        case 77: {
          seedFirstByte = 38;
          break;
        }
        case 78: {
          seedFirstByte = 27;
          break;
        }
        case 79: {
          seedFirstByte = 78;
          break;
        }
        case 80: {
          seedFirstByte = 58;
          break;
        }
        case 81: {
          seedFirstByte = 59;
          break;
        }
        case 82: {
          seedFirstByte = 233;
          break;
        }
        case 83: {
          seedFirstByte = 35;
          break;
        }
        case 84: {
          seedFirstByte = 249;
          break;
        }
        case 85: {
          seedFirstByte = 111;
          break;
        }
        case 86: {
          seedFirstByte = 154;
          break;
        }
        case 87: {
          seedFirstByte = 147;
          break;
        }
        case 88: {
          seedFirstByte = 232;
          break;
        }
        case 89: {
          seedFirstByte = 26;
          break;
        }
        case 90: {
          seedFirstByte = 195;
          break;
        }
        case 91: {
          seedFirstByte = 246;
          break;
        }
        case 92: {
          seedFirstByte = 57;
          break;
        }
        case 93: {
          seedFirstByte = 194;
          break;
        }
        case 94: {
          seedFirstByte = 220;
          break;
        }
        case 95: {
          seedFirstByte = 234;
          break;
        }
        case 96: {
          seedFirstByte = 25;
          break;
        }
        case 97: {
          seedFirstByte = 136;
          break;
        }
        case 98: {
          seedFirstByte = 151;
          break;
        }
        case 99: {
          seedFirstByte = 173;
          break;
        }
        case 100: {
          seedFirstByte = 101;
          break;
        }
        case 101: {
          seedFirstByte = 12;
          break;
        }
        case 102: {
          seedFirstByte = 135;
          break;
        }
        case 103: {
          seedFirstByte = 229;
          break;
        }
        case 104: {
          seedFirstByte = 239;
          break;
        }
        case 105: {
          seedFirstByte = 182;
          break;
        }
        case 106: {
          seedFirstByte = 50;
          break;
        }
        case 107: {
          seedFirstByte = 156;
          break;
        }
        case 108: {
          seedFirstByte = 217;
          break;
        }
        case 109: {
          seedFirstByte = 143;
          break;
        }
        case 110: {
          seedFirstByte = 158;
          break;
        }
        case 111: {
          seedFirstByte = 95;
          break;
        }
        case 112: {
          seedFirstByte = 126;
          break;
        }
        case 113: {
          seedFirstByte = 42;
          break;
        }
        case 114: {
          seedFirstByte = 76;
          break;
        }
        case 115: {
          seedFirstByte = 99;
          break;
        }
        case 116: {
          seedFirstByte = 139;
          break;
        }
        case 117: {
          seedFirstByte = 127;
          break;
        }
        case 118: {
          seedFirstByte = 244;
          break;
        }
        case 119: {
          seedFirstByte = 125;
          break;
        }
        case 120: {
          seedFirstByte = 153;
          break;
        }
        case 121: {
          seedFirstByte = 106;
          break;
        }
        case 122: {
          seedFirstByte = 231;
          break;
        }
        case 123: {
          seedFirstByte = 167;
          break;
        }
        case 124: {
          seedFirstByte = 19;
          break;
        }
        case 125: {
          seedFirstByte = 94;
          break;
        }
        case 126: {
          seedFirstByte = 141;
          break;
        }
        case 127: {
          seedFirstByte = 172;
          break;
        }
        case 128: {
          seedFirstByte = 209;
          break;
        }
        case 129: {
          seedFirstByte = 3;
          break;
        }
        case 130: {
          seedFirstByte = 105;
          break;
        }
        case 131: {
          seedFirstByte = 52;
          break;
        }
        case 132: {
          seedFirstByte = 164;
          break;
        }
        case 133: {
          seedFirstByte = 148;
          break;
        }
        case 134: {
          seedFirstByte = 254;
          break;
        }
        case 135: {
          seedFirstByte = 176;
          break;
        }
        case 136: {
          seedFirstByte = 144;
          break;
        }
        case 137: {
          seedFirstByte = 169;
          break;
        }
        case 138: {
          seedFirstByte = 5;
          break;
        }
        case 139: {
          seedFirstByte = 146;
          break;
        }
        case 140: {
          seedFirstByte = 211;
          break;
        }
        case 141: {
          seedFirstByte = 92;
          break;
        }
        case 142: {
          seedFirstByte = 175;
          break;
        }
        case 143: {
          seedFirstByte = 190;
          break;
        }
        case 144: {
          seedFirstByte = 185;
          break;
        }
        case 145: {
          seedFirstByte = 187;
          break;
        }
        case 146: {
          seedFirstByte = 193;
          break;
        }
        case 147: {
          seedFirstByte = 23;
          break;
        }
        case 148: {
          seedFirstByte = 22;
          break;
        }
        case 149: {
          seedFirstByte = 216;
          break;
        }
        case 150: {
          seedFirstByte = 198;
          break;
        }
        case 151: {
          seedFirstByte = 219;
          break;
        }
        case 152: {
          seedFirstByte = 90;
          break;
        }
        case 153: {
          seedFirstByte = 56;
          break;
        }
        case 154: {
          seedFirstByte = 152;
          break;
        }
        case 155: {
          seedFirstByte = 33;
          break;
        }
        case 156: {
          seedFirstByte = 203;
          break;
        }
        case 157: {
          seedFirstByte = 74;
          break;
        }
        case 158: {
          seedFirstByte = 0;
          break;
        }
        case 159: {
          seedFirstByte = 79;
          break;
        }
        case 160: {
          seedFirstByte = 197;
          break;
        }
        case 161: {
          seedFirstByte = 123;
          break;
        }
        case 162: {
          seedFirstByte = 121;
          break;
        }
        case 163: {
          seedFirstByte = 188;
          break;
        }
        case 164: {
          seedFirstByte = 36;
          break;
        }
        case 165: {
          seedFirstByte = 107;
          break;
        }
        case 166: {
          seedFirstByte = 41;
          break;
        }
        case 167: {
          seedFirstByte = 168;
          break;
        }
        case 168: {
          seedFirstByte = 97;
          break;
        }
        case 169: {
          seedFirstByte = 191;
          break;
        }
        case 170: {
          seedFirstByte = 228;
          break;
        }
        case 171: {
          seedFirstByte = 202;
          break;
        }
        case 172: {
          seedFirstByte = 199;
          break;
        }
        case 173: {
          seedFirstByte = 251;
          break;
        }
        case 174: {
          seedFirstByte = 55;
          break;
        }
        case 175: {
          seedFirstByte = 100;
          break;
        }
        case 176: {
          seedFirstByte = 113;
          break;
        }
        case 177: {
          seedFirstByte = 138;
          break;
        }
        case 178: {
          seedFirstByte = 205;
          break;
        }
        case 179: {
          seedFirstByte = 8;
          break;
        }
        case 180: {
          seedFirstByte = 129;
          break;
        }
        case 181: {
          seedFirstByte = 2;
          break;
        }
        case 182: {
          seedFirstByte = 130;
          break;
        }
        case 183: {
          seedFirstByte = 133;
          break;
        }
        case 184: {
          seedFirstByte = 230;
          break;
        }
        case 185: {
          seedFirstByte = 243;
          break;
        }
        case 186: {
          seedFirstByte = 213;
          break;
        }
        case 187: {
          seedFirstByte = 64;
          break;
        }
        case 188: {
          seedFirstByte = 69;
          break;
        }
        case 189: {
          seedFirstByte = 235;
          break;
        }
        case 190: {
          seedFirstByte = 61;
          break;
        }
        case 191: {
          seedFirstByte = 53;
          break;
        }
        case 192: {
          seedFirstByte = 222;
          break;
        }
        case 193: {
          seedFirstByte = 214;
          break;
        }
        case 194: {
          seedFirstByte = 104;
          break;
        }
        case 195: {
          seedFirstByte = 117;
          break;
        }
        case 196: {
          seedFirstByte = 250;
          break;
        }
        case 197: {
          seedFirstByte = 181;
          break;
        }
        case 198: {
          seedFirstByte = 4;
          break;
        }
        case 199: {
          seedFirstByte = 15;
          break;
        }
        case 200: {
          seedFirstByte = 180;
          break;
        }
        case 201: {
          seedFirstByte = 237;
          break;
        }
        case 202: {
          seedFirstByte = 207;
          break;
        }
        case 203: {
          seedFirstByte = 201;
          break;
        }
        case 204: {
          seedFirstByte = 49;
          break;
        }
        case 205: {
          seedFirstByte = 14;
          break;
        }
        case 206: {
          seedFirstByte = 68;
          break;
        }
        case 207: {
          seedFirstByte = 159;
          break;
        }
        case 208: {
          seedFirstByte = 48;
          break;
        }
        case 209: {
          seedFirstByte = 77;
          break;
        }
        case 210: {
          seedFirstByte = 149;
          break;
        }
        case 211: {
          seedFirstByte = 150;
          break;
        }
        case 212: {
          seedFirstByte = 45;
          break;
        }
        case 213: {
          seedFirstByte = 119;
          break;
        }
        case 214: {
          seedFirstByte = 165;
          break;
        }
        case 215: {
          seedFirstByte = 28;
          break;
        }
        case 216: {
          seedFirstByte = 184;
          break;
        }
        case 217: {
          seedFirstByte = 98;
          break;
        }
        case 218: {
          seedFirstByte = 54;
          break;
        }
        case 219: {
          seedFirstByte = 155;
          break;
        }
        case 220: {
          seedFirstByte = 122;
          break;
        }
        case 221: {
          seedFirstByte = 103;
          break;
        }
        case 222: {
          seedFirstByte = 87;
          break;
        }
        case 223: {
          seedFirstByte = 30;
          break;
        }
        case 224: {
          seedFirstByte = 142;
          break;
        }
        case 225: {
          seedFirstByte = 18;
          break;
        }
        case 226: {
          seedFirstByte = 189;
          break;
        }
        case 227: {
          seedFirstByte = 179;
          break;
        }
        case 228: {
          seedFirstByte = 44;
          break;
        }
        case 229: {
          seedFirstByte = 112;
          break;
        }
        case 230: {
          seedFirstByte = 206;
          break;
        }
        case 231: {
          seedFirstByte = 63;
          break;
        }
        case 232: {
          seedFirstByte = 9;
          break;
        }
        case 233: {
          seedFirstByte = 20;
          break;
        }
        case 234: {
          seedFirstByte = 115;
          break;
        }
        case 235: {
          seedFirstByte = 240;
          break;
        }
        case 236: {
          seedFirstByte = 34;
          break;
        }
        case 237: {
          seedFirstByte = 114;
          break;
        }
        case 238: {
          seedFirstByte = 73;
          break;
        }
        case 239: {
          seedFirstByte = 140;
          break;
        }
        case 240: {
          seedFirstByte = 247;
          break;
        }
        case 241: {
          seedFirstByte = 91;
          break;
        }
        case 242: {
          seedFirstByte = 221;
          break;
        }
        case 243: {
          seedFirstByte = 116;
          break;
        }
        case 244: {
          seedFirstByte = 43;
          break;
        }
        case 245: {
          seedFirstByte = 238;
          break;
        }
        case 246: {
          seedFirstByte = 163;
          break;
        }
        case 247: {
          seedFirstByte = 60;
          break;
        }
        case 248: {
          seedFirstByte = 37;
          break;
        }
        case 249: {
          seedFirstByte = 66;
          break;
        }
        case 250: {
          seedFirstByte = 71;
          break;
        }
        case 251: {
          seedFirstByte = 134;
          break;
        }
        case 252: {
          seedFirstByte = 62;
          break;
        }
        case 253: {
          seedFirstByte = 166;
          break;
        }
        case 254: {
          seedFirstByte = 109;
          break;
        }
        default: {
          seedFirstByte = 124;
        }
      }
      int key1 = seedFirstByte;
      int seedSecondByte = (d ^ seed) & '\uffff';
      int lowByte = (seedSecondByte & 255) - key1;
      if (lowByte < 0) {
        lowByte += 256;
      }
      int highByte = (seedSecondByte >>> 8) - key1;
      if (highByte < 0) {
        highByte += 256;
      }
      for (int i = 0; i < chars.length; i++) {
        if ((i % 2) == 0) {
          chars[i] ^= lowByte;
          lowByte = (((lowByte >>> 3) | (lowByte << 5)) ^ chars[i]) & 255;
        } else {
          chars[i] ^= highByte;
          highByte = (((highByte >>> 3) | (highByte << 5)) ^ chars[i]) & 255;
        }
      }
      decodeTemp[key] = new String(chars).intern();
    }
    return decodeTemp[key];
  }

  public static Guard[] getGuards() {
    return guards;
  }

  public static void setGuards(Guard[] propertyValue) {
    guards = propertyValue;
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
